/*
 * Wraps the login, token refresh and password endpoints of ApiService in one-shot LiveData
 * results. Each method builds a Retrofit client, enqueues one asynchronous call and returns a
 * fresh MutableLiveData at once. The callback later fills it with the response body, with null on
 * a transport failure, or in some error cases leaves it without a value. Login errors other than
 * 401 are also pushed to the shared ResponseRepository code channel. A successful refresh writes
 * both new tokens back to SharedPreferenceWrapper.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.LoginPojo
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.pojo.refresh_token.ResetPassword
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class LoginRepository {
    companion object {

        /**
         * Reassigned by postLogin on every call and shared across the companion; the other methods
         * build a local client with getAdapter instead.
         */
        private lateinit var apiService: ApiService


        fun postLogin(loginPojo: LoginPojo, mail: String): LiveData<TokenPojo> {
            // The client is built from mail through RetrofitClient.create rather than from stored
            // preferences, and the !! throws if create returns null.
            apiService = RetrofitClient.create(mail)!!
            val data = MutableLiveData<TokenPojo>()

            val gson = Gson()
            var json_string = gson.toJson(loginPojo)
            // The method returns before the request completes, so callers must observe the
            // LiveData. Retrofit delivers this callback on the Android main thread, which is why
            // value is assigned directly instead of posted.
            apiService.postLoginToServer(loginPojo).enqueue(object : Callback<TokenPojo> {

                override fun onFailure(call: Call<TokenPojo>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(call: Call<TokenPojo>, response: Response<TokenPojo>) {
                    if (response.isSuccessful) {
                        // The HTTP status is stamped onto the body, so observers read it from the
                        // same object as the tokens.
                        response.body()?.responseCode = response.code()
                        data.value = response.body()
                    } else {
                        // A 401 reaches the caller only through responseCode; any other error code
                        // also goes to ResponseRepository. For example, a 500 lands in both
                        // places, while a 401 lands only in this LiveData.
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                        // An empty TokenPojo carries the error code, so observers get null only
                        // for a transport failure, never for an HTTP error.
                        val pojo = TokenPojo()
                        pojo.responseCode = response.code()
                        data.value = pojo
                    }

                }
            })
            return data
        }

        fun refreshToken(sprefs: SharedPreferenceWrapper): LiveData<TokenPojo> {
            val apiService = RetrofitClient.getAdapter(sprefs)!!
            val rTokenPojo = TokenPojo()
            // The stored refresh token is the only field set on the request body.
            rTokenPojo.refreshToken = sprefs.getRefreshToken()
            val model = MutableLiveData<TokenPojo>()
            apiService.requestAccessToken(rTokenPojo)
                .enqueue(object : Callback<TokenPojo> {
                    override fun onResponse(
                        call: Call<TokenPojo>,
                        response: Response<TokenPojo>
                    ) {
                        // When the server rejects the refresh or sends no body, the LiveData is
                        // never given a value.
                        if (response.isSuccessful && response.body() != null) {
                            model.value = response.body()
                            // The access token is stored with a Token prefix, so the saved text is
                            // ready to use as-is. The !! throws if the body lacks either token.
                            sprefs.setAccessToken("Token " + response.body()?.accessToken!!)
                            sprefs.setRefreshToken(response.body()?.refreshToken!!)
                        }
                    }

                    override fun onFailure(call: Call<TokenPojo>, t: Throwable) {
                        model.value = null
                    }
                })
            return model
        }

        fun resetPassword(
            sprefs: SharedPreferenceWrapper,
            resetModel: ResetPassword
        ): LiveData<OkMessage> {
            val apiService = RetrofitClient.getAdapter(sprefs)!!
            val model = MutableLiveData<OkMessage>()
            apiService.resetPassword(resetModel).enqueue(object : Callback<OkMessage> {
                override fun onResponse(call: Call<OkMessage>, response: Response<OkMessage>) {
                    // As in refreshToken, an error response leaves the LiveData without a value;
                    // only a transport failure yields null.
                    if (response.isSuccessful && response.body() != null) {
                        model.value = response.body()
                    }
                }

                override fun onFailure(call: Call<OkMessage>, t: Throwable) {
                    model.value = null
                }
            })
            return model
        }

        fun changePassword(
            sprefs: SharedPreferenceWrapper,
            token: String,
            resetModel: ChangePassword
        ): LiveData<OkMessage> {
            val apiService = RetrofitClient.getAdapter(sprefs)!!
            val model = MutableLiveData<OkMessage>()
            apiService.changePassword(token, resetModel).enqueue(object : Callback<OkMessage> {
                override fun onResponse(call: Call<OkMessage>, response: Response<OkMessage>) {
                    // Here an error status yields null, while a successful response with no body
                    // leaves the LiveData unset.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            model.value = response.body()
                        }
                    } else {
                        model.value = null
                    }
                }

                override fun onFailure(call: Call<OkMessage>, t: Throwable) {
                    model.value = null
                }
            })
            return model
        }

        fun setPassword(
            sprefs: SharedPreferenceWrapper,
            token: String,
            resetModel: ChangePassword
        ): LiveData<OkMessage> {
            val apiService = RetrofitClient.getAdapter(sprefs)!!
            val model = MutableLiveData<OkMessage>()
            // Handled the same way as changePassword, against the setPassword endpoint with the
            // same token and ChangePassword body.
            apiService.setPassword(token, resetModel).enqueue(object : Callback<OkMessage> {

                override fun onResponse(call: Call<OkMessage>, response: Response<OkMessage>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            model.value = response.body()
                        }
                    } else {
                        model.value = null
                    }
                }

                override fun onFailure(call: Call<OkMessage>, t: Throwable) {
                    model.value = null
                }
            })
            return model
        }
    }
}

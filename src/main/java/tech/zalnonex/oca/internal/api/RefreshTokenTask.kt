/*
 * Refreshes the access token in the background. It builds an adapter for the server that the
 * stored email selects, posts the stored refresh token, and on success writes both new tokens back
 * to the preferences. The LiveData reaches the callback before the reply arrives, so the caller
 * must observe it.
 */
package tech.zalnonex.oca.internal.api

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.BuildConfig
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class RefreshTokenTask(
    private val callback: RefreshToken,
    val sprefs: SharedPreferenceWrapper
) :
    AsyncTask<Void, Void, LiveData<TokenPojo>>() {

    interface RefreshToken {
        fun sendRefreshedToken(result: LiveData<TokenPojo>)
    }

    override fun doInBackground(vararg params: Void?): LiveData<TokenPojo> {

        // this one account is served by the alternative server
        val baseURL = if(sprefs.email.equals("demo.user@mail.example"))
            // A null or differently cased email fails this exact match and goes to
            // BuildConfig.BASE_URL.
            ROOT_URL_GO_AVISA
        else
            BuildConfig.BASE_URL

        // createService installs no authenticator, so a rejected refresh returns here instead of
        // starting another refresh.
        val apiService =
            RetrofitClient.createService(ApiService::class.java, baseURL)
        val rTokenPojo = TokenPojo()
        rTokenPojo.refreshToken = sprefs.refreshToken
        val model = MutableLiveData<TokenPojo>()

        // enqueue returns at once. The callbacks run later on the main thread through
        // RetrofitClient's executor, which is where setting model.value is allowed.
        apiService.requestAccessToken(rTokenPojo).enqueue(object : Callback<TokenPojo> {
            override fun onResponse(call: Call<TokenPojo>, response: Response<TokenPojo>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        model.value = response.body()
                        // The "Token " prefix is stored because the other ApiService methods take
                        // this string as their Authorization header.
                        sprefs.accessToken = "Token ${response.body()!!.accessToken!!}"
                        sprefs.refreshToken = response.body()!!.refreshToken!!
                    }
                } else {
                    model.value = null
                }
            }

            override fun onFailure(call: Call<TokenPojo>, t: Throwable) {
                model.value = null
            }
        })
        return model
    }

    override fun onPostExecute(result: LiveData<TokenPojo>) {
        super.onPostExecute(result)
        callback.sendRefreshedToken(result)
    }
}

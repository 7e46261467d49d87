/*
 * Fetches the first page of notifications for the given access token and exposes it as a LiveData
 * that starts empty and is filled when the asynchronous Retrofit call completes. Both transport
 * failures and HTTP errors yield null. HTTP errors other than 401 are also reported through the
 * shared ResponseRepository code channel.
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
import tech.zalnonex.oca.internal.pojo.notifications.NotificationsPaginationItem
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class MainActivityRepository {
    companion object {

        /**
         * Replaced on every getNotificationsList call by a client built from the stored
         * preferences.
         */
        private lateinit var apiService: ApiService
        /**
         * Only page 1 is requested by this class.
         */
        private const val FIRST_PAGE = 1


        fun getNotificationsList(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<NotificationsPaginationItem?> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<NotificationsPaginationItem?>()
            val gson = Gson()
            var json_string = gson.toJson(data)
            apiService.getNotifications(accessToken, FIRST_PAGE).enqueue(object :
                Callback<NotificationsPaginationItem> {
                override fun onFailure(call: Call<NotificationsPaginationItem>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(
                    call: Call<NotificationsPaginationItem>,
                    response: Response<NotificationsPaginationItem>
                ) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        // A 401 is kept out of the shared channel, so observers of
                        // ResponseRepository see only other error codes, such as 404 or 500.
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

            })
            return data
        }
    }
}

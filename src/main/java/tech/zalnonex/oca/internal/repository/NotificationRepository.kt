/*
 * Fetches a page of notifications, patches notifications and registers the device's push token,
 * each through the same enqueue-and-fill LiveData pattern. Every function first replaces the
 * shared apiService with the adapter for its sprefs. It then enqueues one request whose callback
 * writes the body or null into a fresh MutableLiveData and reports non-401 HTTP codes to
 * ResponseRepository.requestData. Unlike the other two, sendDeviceIdToServer reads its token from
 * sprefs itself rather than from a parameter.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.notifications.DeviceToken
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.pojo.notifications.NotificationsPaginationItem
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class NotificationRepository {
    companion object {

        /**
         * Reassigned at the start of each function and read only on the next lines, so it always
         * serves the request being built.
         */
        private lateinit var apiService: ApiService

        fun getNotificationsList(
            pageNumber: Int,
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<NotificationsPaginationItem> {
            // Throws NullPointerException if RetrofitClient yields no adapter, before any LiveData
            // is made.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<NotificationsPaginationItem>()
            // pageNumber is sent as given; paging is up to the caller, who passes the next number
            // to get the next NotificationsPaginationItem.
            apiService.getNotifications(accessToken, pageNumber).enqueue(object : Callback<NotificationsPaginationItem> {
                override fun onResponse(call: Call<NotificationsPaginationItem>, response: Response<NotificationsPaginationItem>) {
                    if (response.isSuccessful) {
                        // A page whose body is empty also gives null, the same value an error
                        // gives.
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationsPaginationItem>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun patchNotifications(
            patchPojo: NotificationPatchPojo,
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<NotificationItem>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<NotificationItem>>()
            // patchPojo goes out as the request body; the server's answer, a list of
            // NotificationItem, is passed to data as is, and nothing local is updated here.
            apiService.patchNotifications(accessToken, patchPojo).enqueue(object : Callback<List<NotificationItem>> {
                override fun onResponse(call: Call<List<NotificationItem>>, response: Response<List<NotificationItem>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<NotificationItem>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * Registers this device's push token, authorised with the stored access token. A null
         * sprefs throws before any request.
         */
        fun sendDeviceIdToServer(
            sprefs: SharedPreferenceWrapper?,
            dInfo: DeviceToken
        ): LiveData<DeviceToken> {
            // After sprefs!! the parameter is smart-cast to non-null, which is what lets the next
            // line read sprefs.accessToken without another check.
            apiService = RetrofitClient.getAdapter(sprefs!!)!!
            val data = MutableLiveData<DeviceToken>()
            // The header value is read from sprefs.accessToken when this line runs, so a token
            // saved afterwards is not used by this request.
            apiService.postDeviceInfo(sprefs.accessToken, dInfo).enqueue(object : Callback<DeviceToken> {
                override fun onResponse(call: Call<DeviceToken>, response: Response<DeviceToken>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // Nothing retries a failed registration here; data gets null and requestData stays
                // untouched.
                override fun onFailure(call: Call<DeviceToken>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }
    }
}

/*
 * Fetches personal data over Retrofit and hands it out as LiveData. getPersonalData builds the API
 * service from the stored preferences, starts an asynchronous request and returns an empty holder
 * at once. The callback then fills that holder with the response body, or with null on an error
 * response or a network failure, and reports most error codes to ResponseRepository.requestData.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttendanceRepository {

    companion object {

        private lateinit var apiService: ApiService
        var builder = OkHttpClient.Builder()

        fun getPersonalData(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<EmployeesListPojo> {

            // The shared apiService is replaced on every call, and the double-bang throws if
            // getAdapter yields null.
            apiService =
                RetrofitClient.getAdapter(sprefs)!!


            val personalDataLiveData = MutableLiveData<EmployeesListPojo>()

            Gson().toJson(personalDataLiveData)


            apiService.getPersonalData(accessToken).enqueue(object : Callback<EmployeesListPojo> {
                override fun onResponse(
                    call: Call<EmployeesListPojo>,
                    response: Response<EmployeesListPojo>
                ) {
                    if (response.isSuccessful) {
                        personalDataLiveData.value = response.body()
                    } else {
                        personalDataLiveData.value = null
                        // A 401 response clears the data but is not passed on to requestData,
                        // while any other error code, such as 500, is.
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<EmployeesListPojo>, t: Throwable) {
                    personalDataLiveData.value = null

                }
            })
            return personalDataLiveData
        }
    }
}

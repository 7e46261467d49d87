/*
 * Fetches employee list data as LiveData, following the same pattern as the dashboard calls: a
 * fresh adapter from RetrofitClient, an asynchronous call, and a value set later from the
 * callback.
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
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class HumanResourcesRepository {
  companion object {
    private lateinit var apiService: ApiService

    /**
     * The request carries the accessToken argument rather than sprefs.accessToken, and sprefs is
     * used only to build the adapter.
     */
    fun getPersonalData(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper): LiveData<EmployeesListPojo> {
      apiService = RetrofitClient.getAdapter(sprefs)!!
      val data = MutableLiveData<EmployeesListPojo>()
      val jsonInString = Gson().toJson(data)
      apiService.getPersonalData(accessToken)
              .enqueue(object : Callback<EmployeesListPojo> {
                override fun onResponse(call: Call<EmployeesListPojo>, res: Response<EmployeesListPojo>) {
                  if (res.isSuccessful) {
                    data.value = res.body()
                  }
                  else {
                    data.value = null
                    // A non-2xx code other than 401, such as 404, is published to
                    // ResponseRepository.requestData while data becomes null.
                    if (res.code() != 401) ResponseRepository.requestData.value = res.code()
                  }
                }

                override fun onFailure(call: Call<EmployeesListPojo>, t: Throwable) {
                  // Network errors give null without updating requestData.
                  data.value = null
                }
              })
      return data
    }
  }
}

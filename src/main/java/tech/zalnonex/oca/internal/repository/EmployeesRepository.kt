/*
 * Loads employees from the server in two shapes: the full EmployeesListPojo, for one employee or
 * for everyone, and the short EmployeesPojo list that feeds the pickers. Each function fetches an
 * adapter into the shared apiService field, enqueues one call and, when the call ends, sets the
 * new LiveData it returned. No function reads state that another one left behind, so they may run
 * in any order.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class EmployeesRepository {
    companion object {

        /**
         * Every function overwrites this before building its call, and the functions rely on no
         * state kept here between calls.
         */
        private lateinit var apiService: ApiService

        fun getSelectedEmployee(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long
        ): LiveData<EmployeesListPojo> {
            // The !! throws NullPointerException before anything is enqueued if
            // RetrofitClient.getAdapter yields null.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<EmployeesListPojo>()
            // id selects the employee on the server, and the answer is a single record, not a
            // list.
            apiService.getSelectedEmployeeFromServer(accessToken, id).enqueue(object : Callback<EmployeesListPojo> {
                override fun onResponse(call: Call<EmployeesListPojo>, response: Response<EmployeesListPojo>) {
                    // A 2xx with no body still emits null, the same value a failure gives, so
                    // observers cannot tell the two apart.
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<EmployeesListPojo>, t: Throwable) {
                    // Network and parse failures report no code, so only this LiveData's null
                    // signals them.
                    data.value = null
                }
            })
            return data
        }

        fun getAllEmployees(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<EmployeesListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<EmployeesListPojo>>()
            // This fetches every employee in the full form, in the order the server sends them,
            // with no paging or filtering here.
            apiService.getAllEmployeesFromServer(accessToken).enqueue(object : Callback<List<EmployeesListPojo>> {
                override fun onResponse(call: Call<List<EmployeesListPojo>>, response: Response<List<EmployeesListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<EmployeesListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * The whole employee list in the short EmployeesPojo form, for the pickers.
         */
        fun getProjectLeadList(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<EmployeesPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<EmployeesPojo>>()
            // isProjectLead is not in the JSON, so each row arrives with it false. Marking the
            // lead is up to the caller once this LiveData emits.
            apiService.getEmployeesFromServer(accessToken).enqueue(object : Callback<List<EmployeesPojo>> {
                override fun onResponse(call: Call<List<EmployeesPojo>>, response: Response<List<EmployeesPojo>>) {
                    if (response.isSuccessful) {
                        // setValue needs the main thread, which Retrofit's default Android
                        // callback executor provides.
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<EmployeesPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }
    }
}

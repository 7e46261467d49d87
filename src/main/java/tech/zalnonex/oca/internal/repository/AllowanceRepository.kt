/*
 * Fetches allowance categories, allowance lists, attendance dashboards, team lists and timesheets
 * from the server, each as a LiveData that a screen observes. Every function follows one path: it
 * takes an adapter from RetrofitClient into the shared apiService field, builds the call, enqueues
 * it, and sets the LiveData it returned exactly once, in onResponse or onFailure. The only state
 * the functions share is apiService, which each one overwrites before reading it, so they may be
 * called in any order. Error codes also go out to the shared ResponseRepository.requestData.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowanceCategoryPojo
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.pojo.hr.dashboard.DashboardPojo
import tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class AllowanceRepository {
    /**
     * The functions live in the companion, so callers use them as AllowanceRepository.getTeam(...)
     * without an instance. apiService is the only state that outlives a call.
     */
    companion object {

        /**
         * Every function reassigns this before reading it, so it holds whichever adapter the
         * latest call fetched.
         */
        private lateinit var apiService: ApiService

        fun getAllowancesCategoryList(
            accessToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<AllowanceCategoryPojo>> {
            // The !! throws NullPointerException here if getAdapter returns null for these
            // preferences, before any LiveData exists or any call is enqueued.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            // Each call gets a new LiveData, so two calls never share a result, and an observer
            // must watch the instance that this call returns.
            val data = MutableLiveData<List<AllowanceCategoryPojo>>()
            apiService.getAllowancesCategoryList(accessToken).enqueue(object : Callback<List<AllowanceCategoryPojo>> {
                override fun onResponse(call: Call<List<AllowanceCategoryPojo>>, response: Response<List<AllowanceCategoryPojo>>) {
                    // isSuccessful means a 2xx code, but body() can still be null, for example on
                    // a 204, and that null is emitted exactly as a failure would be.
                    if (response.isSuccessful) {
                        // This uses setValue, not postValue, so it relies on Retrofit calling back
                        // on the main thread, which is its default on Android.
                        data.value = response.body()
                    } else {
                        data.value = null
                        // On a 401 the LiveData still becomes null, but no code is reported to
                        // requestData.
                        if (response.code() != 401) {
                            // LiveData dispatches every setValue, so the same code from two failed
                            // requests reaches observers twice, and the latest failure overwrites
                            // any earlier one.
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // Network errors and body conversion errors arrive here. There is no status code,
                // so requestData is left untouched and only this LiveData's null signals the
                // failure.
                override fun onFailure(call: Call<List<AllowanceCategoryPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * assigned and categories go out as query filters; a null one is left out.
         */
        fun getAllowancesList(
            accessToken: String,
            assigned: Boolean?,
            categories: String?,
            sprefs: SharedPreferenceWrapper
        ): LiveData<MutableList<AllowancePojo>?> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<MutableList<AllowancePojo>?>()
            apiService.getAllowancesList(accessToken, assigned, categories).enqueue(object : Callback<List<AllowancePojo>> {
                override fun onResponse(call: Call<List<AllowancePojo>>, response: Response<List<AllowancePojo>>) {
                    if (response.isSuccessful) {
                        // toMutableList copies the body into a new list, so observers may add or
                        // remove items without touching the list Retrofit parsed. A null body
                        // stays null through the safe call.
                        data.value = response.body()?.toMutableList()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<AllowancePojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * The attendance endpoint takes only the date range, so tzInfo is not sent.
         */
        fun getDashboard(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            from: String,
            to: String,
            tzInfo: String
        ): LiveData<List<DashboardPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<DashboardPojo>>()
            // The range goes out as the two strings the caller gave; they are neither parsed nor
            // checked here.
            apiService.getDashboard(accessToken, from, to).enqueue(object : Callback<List<DashboardPojo>> {
                override fun onResponse(call: Call<List<DashboardPojo>>, response: Response<List<DashboardPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<DashboardPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getTeam(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            from: String
        ): LiveData<List<TeamPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<TeamPojo>>()
            // from is the only filter sent, and it goes out unchecked.
            apiService.getTeam(accessToken, from).enqueue(object : Callback<List<TeamPojo>> {
                override fun onResponse(call: Call<List<TeamPojo>>, response: Response<List<TeamPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<TeamPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getTimeSheet(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            from: String,
            tzInfo: String
        ): LiveData<TimesheetPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TimesheetPojo>()
            // Unlike getDashboard, this call sends tzInfo along with from.
            apiService.getTimesheet(accessToken, from, tzInfo).enqueue(object : Callback<TimesheetPojo> {
                override fun onResponse(call: Call<TimesheetPojo>, response: Response<TimesheetPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TimesheetPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getDetailTimeSheet(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            from: String,
            employeeId: Long
        ): LiveData<TimesheetPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TimesheetPojo>()
            // The API takes employeeId before from, the reverse of this function's parameter
            // order, so keep the two in place when editing either signature.
            apiService.getDetailTimesheet(accessToken, employeeId, from).enqueue(object : Callback<TimesheetPojo> {
                override fun onResponse(call: Call<TimesheetPojo>, response: Response<TimesheetPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TimesheetPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }
    }
}

/*
 * Serves the leave request screens. It reads a personal record, leave items with filters,
 * departments and leave types; it also approves or rejects a leave, creates one, and downloads a
 * doctor's excuse file. Each public function takes an adapter into the shared apiService field,
 * enqueues one call, and sets the fresh LiveData it returns once the call ends. Only the download
 * path goes through fileName, which names the raw body before it is wrapped. Only the create path
 * also writes the server's error text to ResponseRepository.requestMessageData. No function
 * depends on another having run first.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.CreateLeavePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DoctorExcuseResponsePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeavePostDoctorExcusePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class LeaveRequestRepository {
    /**
     * Holds only the functions and the shared apiService, so callers use them as
     * LeaveRequestRepository.getLeaveTypes(...) without an instance.
     */
    companion object {

        /**
         * Every function reassigns this before building its call, so it holds the adapter of the
         * latest call.
         */
        private lateinit var apiService: ApiService

        /**
         * The filename parameter of Content-Disposition (quotes removed), for example
         * "excuse.pdf" from: attachment; filename="excuse.pdf".
         */
        private fun fileName(response: Response<ResponseBody>): String {
            // OkHttp header lookup ignores case, so a content-disposition header matches too. With
            // no header, the whole chain below yields null and the name falls back to the URL.
            val disposition = response.headers()["Content-Disposition"]
            // The parts are split on ";" and trimmed. For inline; FileName=report.pdf, the part
            // FileName=report.pdf matches ignoring case, and substringAfter gives report.pdf. A
            // filename*= part does not start with "filename=" and is skipped.
            val name = disposition
                ?.split(";")
                ?.map { it.trim() }
                ?.firstOrNull { it.startsWith("filename=", ignoreCase = true) }
                ?.substringAfter("=")
                ?.trim('"')
            // An empty name counts as none and falls through to the URL. For example, filename=""
            // becomes "" after the quotes are trimmed.
            if (!name.isNullOrEmpty()) return name
            // raw().request is the request that produced this response. A path ending in "/" ends
            // with an empty segment, so for /leave/excuse/ the filter skips that segment and the
            // name is excuse.
            return response.raw().request.url.pathSegments.last { it.isNotEmpty() }
        }

        fun getPersonalData(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<EmployeesListPojo> {
            // The !! throws NullPointerException if no adapter is returned, before any call or
            // LiveData exists.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<EmployeesListPojo>()
            // Only the token is sent, so the server decides from the token alone which record
            // comes back.
            apiService.getPersonalData(accessToken).enqueue(object : Callback<EmployeesListPojo> {
                override fun onResponse(call: Call<EmployeesListPojo>, response: Response<EmployeesListPojo>) {
                    // A 2xx with no body also emits null, which observers cannot tell apart from a
                    // failure.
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
                    data.value = null
                }
            })
            return data
        }

        /**
         * Null filters are left out of the query.
         */
        fun getLeaveItems(
            types: List<Long>?,
            department: Long?,
            byDate: String?,
            accessToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<LeaveItemPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<LeaveItemPojo>>()
            // The API takes accessToken first and then types, department and byDate, while this
            // function takes its filters first.
            apiService.getLeaveItems(accessToken, types, department, byDate).enqueue(object : Callback<List<LeaveItemPojo>> {
                override fun onResponse(call: Call<List<LeaveItemPojo>>, response: Response<List<LeaveItemPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<LeaveItemPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getDepartments(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<DepartmentPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<DepartmentPojo>>()
            apiService.getDepartments(accessToken).enqueue(object : Callback<List<DepartmentPojo>> {
                override fun onResponse(call: Call<List<DepartmentPojo>>, response: Response<List<DepartmentPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<DepartmentPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getLeaveTypes(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<LeaveTypePojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<LeaveTypePojo>>()
            apiService.getLeaveTypes(accessToken).enqueue(object : Callback<List<LeaveTypePojo>> {
                override fun onResponse(call: Call<List<LeaveTypePojo>>, response: Response<List<LeaveTypePojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<LeaveTypePojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun postApproveRejectRequestLeave(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            leaveId: Long,
            value: LeaveApproveRejectPojo
        ): LiveData<LeaveApproveRejectPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<LeaveApproveRejectPojo>()
            // leaveId picks the leave and value carries the decision. The LiveData receives the
            // server's answer, not the value that was sent.
            apiService.postApproveRejectLeave(accessToken, leaveId, value).enqueue(object : Callback<LeaveApproveRejectPojo> {
                override fun onResponse(call: Call<LeaveApproveRejectPojo>, response: Response<LeaveApproveRejectPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // A network failure reports nothing to requestData, so the screen learns of it
                // only through this null.
                override fun onFailure(call: Call<LeaveApproveRejectPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * On an HTTP error the server's error text also goes to
         * ResponseRepository.requestMessageData, which the create screen shows.
         */
        fun postCreateLeaveRequest(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            model: CreateLeavePojo
        ): LiveData<LeaveItemPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<LeaveItemPojo>()
            // model is sent as the request body. The emitted value is whatever LeaveItemPojo the
            // server answers with, not model.
            apiService.postCreateLeaveItem(accessToken, model).enqueue(object : Callback<LeaveItemPojo> {
                override fun onResponse(call: Call<LeaveItemPojo>, response: Response<LeaveItemPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        // errorBody().string() reads and closes the error body, so it can be read
                        // only once. This line runs before requestData is set, so an observer of
                        // the code finds the message already in place. It also runs on a 401.
                        ResponseRepository.requestMessageData.value = response.errorBody()?.string()
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // No error text is set here, so requestMessageData keeps whatever an earlier
                // failed create left in it.
                override fun onFailure(call: Call<LeaveItemPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * Emits the returned file with its name, taken from the Content-Disposition header, or
         * from the last path segment of the request when the header has none.
         */
        fun postDownloadDoctorRequest(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            postPojo: LeavePostDoctorExcusePojo
        ): LiveData<DoctorExcuseResponsePojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<DoctorExcuseResponsePojo>()
            // The answer is taken as a raw ResponseBody rather than parsed JSON, because it is the
            // file itself.
            apiService.postDoctorExcuse(accessToken, postPojo).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // fileName runs only when the body is non-null. The body is passed on
                        // unread, so reading and closing it is left to whoever observes the pojo.
                        data.value = response.body()?.let { DoctorExcuseResponsePojo(it, fileName(response)) }
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // On failure nothing is wrapped and no name is computed, so observers get null.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getLeaveItemById(
            id: Long,
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<LeaveItemPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<LeaveItemPojo>()
            // The API takes the token before id, the reverse of this function's parameter order.
            apiService.getLeaveItemById(accessToken, id).enqueue(object : Callback<LeaveItemPojo> {
                override fun onResponse(call: Call<LeaveItemPojo>, response: Response<LeaveItemPojo>) {
                    if (response.isSuccessful) {
                        // setValue here relies on Retrofit calling back on the main thread, which
                        // is its default on Android.
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<LeaveItemPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }
    }
}

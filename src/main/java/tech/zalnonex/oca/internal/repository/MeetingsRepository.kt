/*
 * Wraps the meeting endpoints of ApiService, plus posting a comment on a meeting, as calls that
 * each return a LiveData filled by one asynchronous response. Every function follows the same
 * path: get the adapter from RetrofitClient for the given sprefs, store it in the shared
 * apiService field, make a fresh MutableLiveData, enqueue the call and return that LiveData at
 * once. The callback then writes the body, a status code or null into it. For non-401 HTTP errors
 * it also writes the code to the app-wide ResponseRepository.requestData. A new LiveData is made
 * per call, so earlier observers never see later results.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPaginationPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.PostMeeting
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectMeetings
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class MeetingsRepository {
    companion object {

        /**
         * Set again at the start of every function from that call's sprefs and read on the next
         * lines, so it only ever serves the request being built; being lateinit, it would throw if
         * read before any assignment, which no function here does.
         */
        private lateinit var apiService: ApiService

        fun postCreateMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            meeting: PostMeeting
        ): LiveData<MeetingsListPojo> {
            // The double-bang throws NullPointerException if RetrofitClient returns no adapter,
            // before any request or LiveData exists, so the caller gets an exception rather than a
            // null emission.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            // A new MutableLiveData per call keeps the results of overlapping calls apart; nothing
            // here caches or reuses them.
            val data = MutableLiveData<MeetingsListPojo>()
            // Retrofit on Android runs these callbacks on the main thread, which is why setting
            // data.value directly, rather than posting it, is allowed inside them.
            apiService.postCreateMeeting(accessToken, meeting).enqueue(object : Callback<MeetingsListPojo> {
                override fun onResponse(call: Call<MeetingsListPojo>, response: Response<MeetingsListPojo>) {
                    if (response.isSuccessful) {
                        // A successful response whose body is empty also yields null here, so
                        // observers cannot tell it from a failure by the value alone.
                        data.value = response.body()
                    } else {
                        // data is set before requestData, and setValue notifies active observers
                        // at once, so this LiveData's observers see the null before the global
                        // error observers see the code, for example 500.
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                // Network errors and body conversion errors land here; unlike HTTP errors they
                // send nothing to requestData, so only observers of this data learn of them.
                override fun onFailure(call: Call<MeetingsListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            // Returned while the request is still in flight; until the callback runs the LiveData
            // holds no value and its observers are not called at all, which differs from the null
            // a failure emits.
            return data
        }

        fun getSelectedMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long?
        ): LiveData<MeetingsListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<MeetingsListPojo>()
            // id is nullable and is handed to ApiService unchanged; the answer is the one meeting
            // as a MeetingsListPojo.
            apiService.getSelectedMeetingFromServer(accessToken, id).enqueue(object : Callback<MeetingsListPojo> {
                override fun onResponse(call: Call<MeetingsListPojo>, response: Response<MeetingsListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        // A 401 still empties data; it is only kept out of requestData.
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<MeetingsListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun updateMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long,
            meeting: PostMeeting
        ): LiveData<MeetingsListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<MeetingsListPojo>()
            // Sends the whole PostMeeting for meeting id; data receives the server's updated
            // meeting, the same type that creation returns.
            apiService.updateMeeting(accessToken, id, meeting).enqueue(object : Callback<MeetingsListPojo> {
                override fun onResponse(call: Call<MeetingsListPojo>, response: Response<MeetingsListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<MeetingsListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * On success this emits the HTTP status code (for example 204), not a body; null means it failed.
         */
        fun deleteMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long
        ): LiveData<Int> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<Int>()
            // Callback<Void> has no body to decode, so the status code is the only result passed
            // on.
            apiService.deleteMeeting(accessToken, id).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        // Any 2xx counts: a 204 emits 204 and a 200 emits 200, so observers should
                        // test for non-null rather than for one code.
                        data.value = response.code()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * The meetings of one day: date is sent as both ends of the range.
         */
        fun getCalendarMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            date: String
        ): LiveData<MeetingsListPaginationPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<MeetingsListPaginationPojo>()
            // No page parameter is sent, so data receives whichever single page of the paginated
            // wrapper the server answers with.
            apiService.getCalendarMeetingsFromServer(accessToken, date, date).enqueue(object : Callback<MeetingsListPaginationPojo> {
                override fun onResponse(call: Call<MeetingsListPaginationPojo>, response: Response<MeetingsListPaginationPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<MeetingsListPaginationPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getProjectMeetings(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Int
        ): LiveData<ProjectMeetings> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectMeetings>()
            // Unlike the meeting functions, id is an Int and names a project; the answer is one
            // ProjectMeetings object for that project.
            apiService.getProjectMeetings(accessToken, id).enqueue(object : Callback<ProjectMeetings> {
                override fun onResponse(call: Call<ProjectMeetings>, response: Response<ProjectMeetings>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ProjectMeetings>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun postCreateComment(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long,
            model: Comments
        ): LiveData<Comments> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<Comments>()
            // Posts model as a new comment under meeting id; on success data holds the comment as
            // the server stored it.
            apiService.postMeetingsCreateComment(accessToken, id, model).enqueue(object : Callback<Comments> {
                override fun onResponse(call: Call<Comments>, response: Response<Comments>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<Comments>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /** Comments of tasks and meetings are deleted alike: TasksRepository.deleteComment. */
        fun deleteComment(accessToken: String, sprefs: SharedPreferenceWrapper, id: Long): LiveData<Int> =
            TasksRepository.deleteComment(accessToken, sprefs, id)
    }
}

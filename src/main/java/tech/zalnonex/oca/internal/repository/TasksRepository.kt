/*
 * Wraps the task endpoints: task lists by or for the user, with or without filters, one project's
 * tasks, creating, fetching and updating tasks, and comments and checklist items. Every request
 * function replaces the shared apiService with the adapter for its sprefs, makes a fresh
 * MutableLiveData, enqueues one call and returns the LiveData before the answer comes. The
 * callback writes the body, the status code for deletes, or null, and reports non-401 HTTP codes
 * to ResponseRepository.requestData. The filtered queries turn BooleanArrays into comma-separated
 * server values through filterValues.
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
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItem
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItemPost
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostUpdateTasks
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class TasksRepository {
    companion object {

        /**
         * Overwritten by each function before use; MeetingsRepository.deleteComment also calls
         * into this class, so it sets this field, not its own.
         */
        private lateinit var apiService: ApiService

        /**
         * Server values for the filter arrays, in the order of the filter screen's rows.
         */
        private val STATUSES = listOf("todo", "in_progress", "in_review", "done")
        /**
         * Flag i of the priorities array selects PRIORITIES[i], just as with STATUSES; reordering
         * either list changes what every flag array means.
         */
        private val PRIORITIES = listOf("low", "medium", "high", "highest")

        /**
         * The values whose flag is true, comma-separated; for example [true, false, true, false]
         * over STATUSES gives "todo,in_review". A null array or no true flag gives null, so the
         * filter is left out of the query.
         */
        private fun filterValues(flags: BooleanArray?, values: List<String>): String? {
            // Walks values, not flags: a flags array shorter than values leaves the missing
            // indices unselected, and flags past the end of values are ignored. For example
            // [false, true] over PRIORITIES picks only "medium", and an all-false array of any
            // length picks nothing.
            val picked = values.filterIndexed { i, _ -> flags != null && i < flags.size && flags[i] }
            // Values are joined with a bare comma and no spaces: [true, false, true] over
            // PRIORITIES gives "low,high".
            return if (picked.isEmpty()) null else picked.joinToString(",")
        }

        fun getTasksByMe(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<TasksListPojo>> {
            // Throws NullPointerException if RetrofitClient yields no adapter, before any LiveData
            // exists.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<TasksListPojo>>()
            // getTasksByMe and getTasksToMe are the unfiltered forms of the two filtered queries
            // below; both fill a List<TasksListPojo>.
            apiService.getTasksByMeFromServer(accessToken).enqueue(object : Callback<List<TasksListPojo>> {
                override fun onResponse(call: Call<List<TasksListPojo>>, response: Response<List<TasksListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        // Because setValue notifies observers immediately, data's observers run
                        // before requestData's when an HTTP error arrives.
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<TasksListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getTasksToMe(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<TasksListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<TasksListPojo>>()
            apiService.getTasksToMeFromServer(accessToken).enqueue(object : Callback<List<TasksListPojo>> {
                override fun onResponse(call: Call<List<TasksListPojo>>, response: Response<List<TasksListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<TasksListPojo>>, t: Throwable) {
                    // Timeouts and lost connections end here; observers get null with no code, so
                    // they cannot show which error happened.
                    data.value = null
                }
            })
            return data
        }

        fun getTasksToMeFromProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            projectId: Long
        ): LiveData<ProjectTasks> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectTasks>()
            // Fetches the ProjectTasks of projectId; unlike the list calls the answer is one
            // wrapper object, not a List.
            apiService.getTasksProjectFromServer(accessToken, projectId).enqueue(object : Callback<ProjectTasks> {
                override fun onResponse(call: Call<ProjectTasks>, response: Response<ProjectTasks>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ProjectTasks>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * Tasks assigned to me, filtered; see filterValues for the encoding of the arrays.
         */
        fun getTasksToMeWithFilter(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            projectId: Long?,
            statuses: BooleanArray?,
            priorities: BooleanArray?
        ): LiveData<List<TasksListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<TasksListPojo>>()
            apiService.getTasksToMeFromServerWithFilter(accessToken, "for_me", projectId, filterValues(statuses, STATUSES), filterValues(priorities, PRIORITIES)).enqueue(object : Callback<List<TasksListPojo>> {
                override fun onResponse(call: Call<List<TasksListPojo>>, response: Response<List<TasksListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<TasksListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * Tasks I created, filtered; see filterValues for the encoding of the arrays.
         */
        fun getTasksByMeWithFilter(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            projectId: Long?,
            statuses: BooleanArray?,
            priorities: BooleanArray?
        ): LiveData<List<TasksListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<TasksListPojo>>()
            // Same arguments as getTasksToMeWithFilter except the fixed "by_me"; filterValues
            // builds new strings on each call, so nothing of a previous filter carries over.
            apiService.getTasksByMeFromServerWithFilter(accessToken, "by_me", projectId, filterValues(statuses, STATUSES), filterValues(priorities, PRIORITIES)).enqueue(object : Callback<List<TasksListPojo>> {
                override fun onResponse(call: Call<List<TasksListPojo>>, response: Response<List<TasksListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<TasksListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun postCreateTask(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            postTask: PostTasks
        ): LiveData<TasksListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TasksListPojo>()
            // postTask goes out as the body; data receives the created task as the server returns
            // it.
            apiService.postCreateTasks(accessToken, postTask).enqueue(object : Callback<TasksListPojo> {
                override fun onResponse(call: Call<TasksListPojo>, response: Response<TasksListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TasksListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            // Returned empty; an observer added after the answer still gets it, since LiveData
            // keeps its latest value.
            return data
        }

        fun updateTask(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long,
            postTask: PostTasks
        ): LiveData<TasksListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TasksListPojo>()
            // updateTask and updateStatusTask call the same ApiService method, one with a
            // PostTasks body and one with a PostUpdateTasks body.
            apiService.updateSelectedTasksFromServer(accessToken, id, postTask).enqueue(object : Callback<TasksListPojo> {
                override fun onResponse(call: Call<TasksListPojo>, response: Response<TasksListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TasksListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getSelectedTask(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long?
        ): LiveData<TasksListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TasksListPojo>()
            // id may be null and is passed on as is.
            apiService.getSelectedTasksFromServer(accessToken, id).enqueue(object : Callback<TasksListPojo> {
                override fun onResponse(call: Call<TasksListPojo>, response: Response<TasksListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TasksListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun updateStatusTask(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long,
            model: PostUpdateTasks
        ): LiveData<TasksListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<TasksListPojo>()
            // Only the body type differs from updateTask; the answer is decoded as TasksListPojo
            // either way.
            apiService.updateSelectedTasksFromServer(accessToken, id, model).enqueue(object : Callback<TasksListPojo> {
                override fun onResponse(call: Call<TasksListPojo>, response: Response<TasksListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<TasksListPojo>, t: Throwable) {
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
            // Posts model under task id; meeting comments are posted through MeetingsRepository,
            // but both kinds are deleted through deleteComment below.
            apiService.postTaskCreateComment(accessToken, id, model).enqueue(object : Callback<Comments> {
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

        /**
         * On success this emits the HTTP status code (for example 204), not a body; null means it failed.
         */
        fun deleteComment(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long
        ): LiveData<Int> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<Int>()
            // The callback type is ResponseBody rather than Void; the body is never read, and only
            // the code is passed on.
            apiService.deleteComment(accessToken, id).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // For example a 204 emits 204; observers should treat any non-null value
                        // as success.
                        data.value = response.code()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun postCreateCheckListItem(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            taskId: Long,
            model: CheckListItemPost
        ): LiveData<CheckListItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<CheckListItem>()
            // Posts the new item under taskId; data gets the stored CheckListItem, whose id the
            // later patch and delete calls read.
            apiService.postCheckListItem(accessToken, taskId, model).enqueue(object : Callback<CheckListItem> {
                override fun onResponse(call: Call<CheckListItem>, response: Response<CheckListItem>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<CheckListItem>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * The item must carry its id; a null id throws before any request.
         */
        fun patchUpdateCheckListItem(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            taskId: Long,
            item: CheckListItem
        ): LiveData<CheckListItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<CheckListItem>()
            // item.id!! runs after apiService is set but before the call is built, so a missing id
            // throws with nothing sent and no LiveData returned; the whole item is also sent as
            // the body.
            apiService.patchCheckListItem(accessToken, taskId, item.id!!, item).enqueue(object : Callback<CheckListItem> {
                override fun onResponse(call: Call<CheckListItem>, response: Response<CheckListItem>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<CheckListItem>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * On success this emits the HTTP status code (for example 204), not a body; null means it failed.
         * The item must carry its id.
         */
        fun deleteCheckListItem(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            taskId: Long,
            item: CheckListItem
        ): LiveData<Int> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<Int>()
            // As in patchUpdateCheckListItem, a null item.id throws here before any request; only
            // the id is sent, not the item.
            apiService.deleteCheckListItem(accessToken, taskId, item.id!!).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Emits the success code, for example 204; the item is not echoed back, so
                        // the caller removes it from its own list.
                        data.value = response.code()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Null after a network failure; if the request reached the server before the
                    // failure, the item may already be gone there.
                    data.value = null
                }
            })
            return data
        }
    }
}

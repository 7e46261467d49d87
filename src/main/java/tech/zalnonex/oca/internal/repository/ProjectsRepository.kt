/*
 * Wraps the project endpoints: three list queries, fetching one project or its statistics,
 * deleting, creating, completing and patching a project, and uploading an image. Every function
 * replaces the shared apiService with the adapter for its sprefs, makes a new MutableLiveData,
 * enqueues one request and returns the LiveData at once. The list, fetch and delete calls use
 * inline callbacks that write the body, the status code or null. Create, complete and patch all
 * hand data to PostCreateProjectCallback, and the upload hands it to UploadPhotoCallback, so what
 * those four emit is decided in those classes.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile
import tech.zalnonex.oca.internal.pojo.work.project.post.PostProject
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.statistic.ProjectStatisticsPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Each function returns its LiveData at once, empty until the enqueued request completes.
 * A failed request sets null; an HTTP error other than 401 also goes to
 * ResponseRepository.requestData. accessToken is the stored header value ("Token ...");
 * refreshToken is not used here, a 401 is handled by the adapter's authenticator.
 */
class ProjectsRepository {
    companion object {

        /**
         * Shared by all functions and overwritten on each call; every function reads it only right
         * after setting it.
         */
        private lateinit var apiService: ApiService

        fun getAllProjects(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<ProjectListPojo>> {
            // Throws NullPointerException if RetrofitClient yields no adapter, before any request
            // or LiveData exists.
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<ProjectListPojo>>()
            // The three list functions differ only in the ApiService method they call, so the
            // server decides which projects each returns; all fill a List<ProjectListPojo>.
            apiService.getAllProjectsFromServer(accessToken).enqueue(object : Callback<List<ProjectListPojo>> {
                override fun onResponse(call: Call<List<ProjectListPojo>>, response: Response<List<ProjectListPojo>>) {
                    if (response.isSuccessful) {
                        // A body that decodes to an empty list stays an empty list, so observers
                        // can tell no projects from a failure, which is null.
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<ProjectListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getMyProjects(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<ProjectListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<ProjectListPojo>>()
            apiService.getMyProjectsFromServer(accessToken).enqueue(object : Callback<List<ProjectListPojo>> {
                override fun onResponse(call: Call<List<ProjectListPojo>>, response: Response<List<ProjectListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        // requestData holds a single shared value, so an error code set here
                        // overwrites any code another repository set before it.
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<ProjectListPojo>>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getCompletedProjects(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper
        ): LiveData<List<ProjectListPojo>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<List<ProjectListPojo>>()
            apiService.getCompletedProjectsFromServer(accessToken).enqueue(object : Callback<List<ProjectListPojo>> {
                override fun onResponse(call: Call<List<ProjectListPojo>>, response: Response<List<ProjectListPojo>>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<List<ProjectListPojo>>, t: Throwable) {
                    // Any IOException, such as a timeout or a cancelled call, ends here with null
                    // and no status code.
                    data.value = null
                }
            })
            return data
        }

        fun getSelectedProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long?
        ): LiveData<ProjectListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectListPojo>()
            // id may be null and is passed on unchanged; the result is the full ProjectListPojo of
            // that one project.
            apiService.getSelectedProjectFromServer(accessToken, id).enqueue(object : Callback<ProjectListPojo> {
                override fun onResponse(call: Call<ProjectListPojo>, response: Response<ProjectListPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ProjectListPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        fun getSelectedStatisticsOfProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long?
        ): LiveData<ProjectStatisticsPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectStatisticsPojo>()
            // Statistics come from a separate endpoint as a separate type, so showing a project
            // with its figures takes this call as well as getSelectedProject, each with its own
            // observer.
            apiService.getStatisticOfSelectedProject(accessToken, id).enqueue(object : Callback<ProjectStatisticsPojo> {
                override fun onResponse(call: Call<ProjectStatisticsPojo>, response: Response<ProjectStatisticsPojo>) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    } else {
                        data.value = null
                        if (response.code() != 401) {
                            ResponseRepository.requestData.value = response.code()
                        }
                    }
                }

                override fun onFailure(call: Call<ProjectStatisticsPojo>, t: Throwable) {
                    data.value = null
                }
            })
            return data
        }

        /**
         * On success this emits the HTTP status code (for example 204), not a body; null means it failed.
         */
        fun deleteProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            id: Long
        ): LiveData<Int> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<Int>()
            apiService.deleteProject(accessToken, id).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        // Emits the success code itself, for example 204; the deleted project is
                        // not returned, so lists that hold it must be reloaded or pruned by the
                        // caller.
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

        fun completeProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            model: PostProject,
            id: Long
        ): LiveData<ProjectListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectListPojo>()
            // Sends the whole PostProject for id; the answer is decoded as ProjectListPojo and
            // written into data by PostCreateProjectCallback, as for create and patch.
            apiService.completeProject(accessToken, id, model).enqueue(PostCreateProjectCallback(data))
            return data
        }

        fun postCreateProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            model: PostProject
        ): LiveData<ProjectListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectListPojo>()
            // Shares PostCreateProjectCallback with completeProject and patchUpdateProject, so any
            // change to that class changes what all three emit.
            apiService.postCreateProject(accessToken, model).enqueue(PostCreateProjectCallback(data))
            return data
        }

        fun patchUpdateProject(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            model: PostProject,
            id: Long
        ): LiveData<ProjectListPojo> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<ProjectListPojo>()
            // This function takes model before id, but ApiService receives id before model, as in
            // completeProject.
            apiService.patchProject(accessToken, id, model).enqueue(PostCreateProjectCallback(data))
            return data
        }

        /**
         * Uploads the image as the multipart part "file"; the server answers with its stored URL.
         */
        fun uploadPhoto(
            accessToken: String,
            refreshToken: String,
            sprefs: SharedPreferenceWrapper,
            file: File
        ): LiveData<UploadFile> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data = MutableLiveData<UploadFile>()
            val image = file.asRequestBody("image/*".toMediaTypeOrNull())
            // Only file.name, without its directory, becomes the part's filename, so the local
            // path is not sent.
            val body = MultipartBody.Part.createFormData("file", file.name, image)
            // The answer is decoded as UploadFile and written into data by UploadPhotoCallback
            // rather than by an inline callback.
            apiService.uploadFile(accessToken, body).enqueue(UploadPhotoCallback(data))
            return data
        }
    }
}

/*
 * Wraps the documents REST calls (listing, browsing folders, renaming, deleting, creating folders,
 * uploading, sharing, starring and downloading) in methods that return LiveData at once and fill
 * it when an enqueued Retrofit call finishes. Each method first rebuilds the shared apiService
 * from the caller's SharedPreferenceWrapper, makes its own MutableLiveData and enqueues one
 * request. The request's callback then writes the response body (or the HTTP status code for
 * deletes), or null. Callers must observe the returned LiveData, since it has no value until the
 * callback runs, except for the progress upload, which starts with a progress object.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.helper.RequestBodyWithProgress
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItemWithProgress
import tech.zalnonex.oca.internal.pojo.work.documents.ShareUser
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Has no instance members; everything is on the companion object, so callers use
 * DocumentsRepository.method(...) without creating an instance.
 */
class DocumentsRepository {
    companion object {
        /**
         * Every method assigns this from RetrofitClient.getAdapter before reading it, so it always
         * holds the adapter from the most recent call's sprefs. The !! on getAdapter throws
         * NullPointerException if no adapter is returned, and then nothing is enqueued.
         */
        private lateinit var apiService: ApiService
        var builder = OkHttpClient.Builder()

        /**
         * Fetches the user's own files. The returned LiveData holds the parsed Documents after a
         * 2xx reply. It holds null after an HTTP error reply (Retrofit leaves body() null then) or
         * after a network or parsing failure, so observers cannot tell these cases apart by the
         * value alone.
         */
        fun getMyFiles(sprefs : SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            // enqueue runs the request off the calling thread and returns immediately, so apiData
            // is still empty when it is returned below.
            apiService.getMyFiles(sprefs.accessToken).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    // setValue is used rather than postValue; LiveData allows it only on the main
                    // thread, which is where Retrofit's default Android callback executor delivers
                    // onResponse and onFailure.
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    // The Throwable is dropped, so a timeout, a lost connection and a JSON
                    // mismatch all produce the same null as an HTTP error reply.
                    apiData.value = null
                }
            })
            // LiveData keeps its latest value, so an observer attached after the callback has
            // already run still receives the result.
            return apiData
        }

        /**
         * Same flow as getMyFiles, against the company files call; null again covers both error
         * replies and failures.
         */
        fun getCompanyFiles(sprefs : SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getCompanyFiles(sprefs.accessToken).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Same flow for the starred files list, through getStarredFiles on the interface.
         */
        fun getMyStarred(sprefs : SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getStarredFiles(sprefs.accessToken).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }


        /**
         * Publishes the HTTP status code instead of a body, so an error reply such as 404 arrives
         * as 404 rather than null; null appears only when no reply was received. For example, a
         * delete answered with 204 yields 204, and the caller decides which codes count as
         * success.
         */
        fun deleteMyFiles(id : Long, sprefs : SharedPreferenceWrapper): LiveData<Int> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Int>()
            Gson().toJson(apiData)
            apiService.deletedMyFiles(sprefs.accessToken,id).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    apiData.value = response.code()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Mirrors deleteMyFiles for a directory id: the status code for any reply, and null only
         * on transport failure.
         */
        fun deleteMyDirectories(id : Long, sprefs : SharedPreferenceWrapper) : LiveData<Int>{
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Int>()
            Gson().toJson(apiData)
            apiService.deleteMyDirectories(sprefs.accessToken,id).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    apiData.value = response.code()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Passes the id and the DocumentsItem model to renameMyFiles and publishes the item the
         * server returns, or null. The id argument and any id inside model are passed separately
         * and are not compared here.
         */
        fun renameMyFiles(id : Long, sprefs : SharedPreferenceWrapper, model: DocumentsItem) : LiveData<DocumentsItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DocumentsItem>()
            Gson().toJson(apiData)
            apiService.renameMyFiles(sprefs.accessToken,id,model).enqueue(object : Callback<DocumentsItem> {
                override fun onResponse(call: Call<DocumentsItem>, response: Response<DocumentsItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DocumentsItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Directory counterpart of renameMyFiles, publishing the returned DirectoriesItem or null.
         */
        fun renameMyDirectories(id: Long, sprefs: SharedPreferenceWrapper, model: DirectoriesItem): LiveData<DirectoriesItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DirectoriesItem>()
            Gson().toJson(apiData)
            apiService.renameMyDirectories(sprefs.accessToken,id,model).enqueue(object : Callback<DirectoriesItem> {
                override fun onResponse(call: Call<DirectoriesItem>, response: Response<DirectoriesItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DirectoriesItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Creates a folder from model and publishes the DirectoriesItem from the reply, or null on
         * an error reply or failure; unlike the rename calls, no id is passed.
         */
        fun createFolder(sprefs: SharedPreferenceWrapper, model: DirectoriesItem): LiveData<DirectoriesItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DirectoriesItem>()
            Gson().toJson(apiData)
            apiService.createFolder(sprefs.accessToken,model).enqueue(object : Callback<DirectoriesItem> {
                override fun onResponse(call: Call<DirectoriesItem>, response: Response<DirectoriesItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DirectoriesItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        fun uploadPhotoVideo(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            file: File,
            directoriesDetailId: Long?
        ): LiveData<DocumentsItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DocumentsItem>()
            // An OkHttp RequestBody built from a File reads the file when the request is written,
            // not here, so the file must still exist when the upload actually starts.
            val fileReqBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("file", file.name, fileReqBody)
            var directories : MultipartBody.Part? = null
            // When directoriesDetailId is given, it is sent as a plain form part named
            // "directory"; for example, 42 becomes the text value "42". With null, directories
            // stays null and is handed to the interface as is.
            if (directoriesDetailId != null) directories = MultipartBody.Part.createFormData("directory", "$directoriesDetailId")
            // onResponse handles every HTTP reply, so an error status arrives there with a null
            // body and gives the same null as onFailure.
            apiService.uploadDocumentPhotoOrVideo(accessToken,part,directories).enqueue(object : Callback<DocumentsItem> {
                override fun onResponse(call: Call<DocumentsItem>, response: Response<DocumentsItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DocumentsItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        fun uploadFile(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            file: File,
            directoriesDetailId: Long?
        ): LiveData<DocumentsItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DocumentsItem>()
            val fileReqBody = RequestBody.create("*/*".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("file", file.name, fileReqBody)
            var directories : MultipartBody.Part? = null
            if (directoriesDetailId != null) directories = MultipartBody.Part.createFormData("directory", "$directoriesDetailId")
            apiService.uploadDocumentPhotoOrVideo(accessToken,part,directories).enqueue(object : Callback<DocumentsItem> {
                override fun onResponse(call: Call<DocumentsItem>, response: Response<DocumentsItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DocumentsItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /**
         * Observers first see a progress object, then repeated updates of it, then a final item
         * with progress 1, the same 0..1 scale as the updates. A failed call ends with null instead.
         */
        fun uploadFileWithProgress(
            accessToken: String,
            sprefs: SharedPreferenceWrapper,
            file: File,
            directoriesDetailId: Long?
        ): LiveData<DocumentsItemWithProgress>  {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DocumentsItemWithProgress>()

            //Load Observer-Data
            val progressData = DocumentsItemWithProgress()
            // Set synchronously, so an observer attached right after the call already sees a
            // progress object before any bytes go out; like the other setValue calls, this line
            // needs the main thread.
            apiData.value = progressData

            // Publishes each upload progress step to the observers
            val requestBody = RequestBodyWithProgress(file, "*/*", { progress ->
                progressData.progress = progress
                // postValue may be called from any thread, which matters because OkHttp writes the
                // request body on a background thread for an enqueued call. The same progressData
                // instance is changed and posted again each time, and LiveData delivers only the
                // latest of several posts made before the main thread runs, so observers can skip
                // intermediate steps.
                apiData.postValue(progressData)
            })

            // The progress-reporting body replaces the plain RequestBody of the other uploads,
            // with the same part name and file name.
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            var directories : MultipartBody.Part? = null
            if (directoriesDetailId != null) directories = MultipartBody.Part.createFormData("directory", "$directoriesDetailId")
            apiService.uploadDocumentPhotoOrVideo(accessToken,part,directories).enqueue(object : Callback<DocumentsItem> {
                override fun onResponse(call: Call<DocumentsItem>, response: Response<DocumentsItem>) {
                    // A new object replaces progressData, with progress fixed at 1. On an HTTP
                    // error the body is null, so 1 alone does not mean the upload succeeded.
                    apiData.value = DocumentsItemWithProgress(response.body(), 1f)
                }

                override fun onFailure(call: Call<DocumentsItem>, t: Throwable) {
                    // Null replaces the last progress object, so progress observers must treat
                    // null as a finished, failed upload.
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Folder Data */
        fun getFolderData(id: Long, sprefs: SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getFolderData(sprefs.accessToken,id).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Starred Folder Data */
        fun getStarredFolderData(id: Long, sprefs: SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getStarredFolderData(sprefs.accessToken,id).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Detail Company Directories */
        fun getDetailCompanyDirectories(id: Long, sprefs: SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getDetailCompanyDirectories(sprefs.accessToken,id).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Post Share Directories */
        fun postShareDirectories(sprefs: SharedPreferenceWrapper, model: ShareUser,sharedId : Long?): LiveData<List<ResponseUser>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<List<ResponseUser>>()
            Gson().toJson(apiData)
            apiService.postShareDirectory(sprefs.accessToken,sharedId!!,model).enqueue(object : Callback<List<ResponseUser>> {
                override fun onResponse(call: Call<List<ResponseUser>>, response: Response<List<ResponseUser>>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<List<ResponseUser>>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Post Share File */
        fun postShareFile(sprefs: SharedPreferenceWrapper, model: ShareUser,sharedId : Long?): LiveData<List<ResponseUser>> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<List<ResponseUser>>()
            Gson().toJson(model)
            apiService.postShareFiles(sprefs.accessToken,sharedId!!,model).enqueue(object : Callback<List<ResponseUser>> {
                override fun onResponse(call: Call<List<ResponseUser>>, response: Response<List<ResponseUser>>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<List<ResponseUser>>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Post Add To Starred File */;
        /**
         * Sends model for the file sharedId to the starred-file call and publishes the returned
         * DocumentsItem or null; a null sharedId throws before the request.
         */
        fun addToStarredFile(sprefs: SharedPreferenceWrapper, model: DocumentsItem,sharedId : Long?): LiveData<DocumentsItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DocumentsItem>()
            Gson().toJson(apiData)
            apiService.addToStarredFile(sprefs.accessToken,sharedId!!,model).enqueue(object : Callback<DocumentsItem> {
                override fun onResponse(call: Call<DocumentsItem>, response: Response<DocumentsItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DocumentsItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Post Add To Starred Directories */;
        /**
         * Directory counterpart of addToStarredFile, with the same non-null requirement on
         * sharedId.
         */
        fun addToStarredDirectories(sprefs: SharedPreferenceWrapper, model: DirectoriesItem,sharedId : Long?): LiveData<DirectoriesItem> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<DirectoriesItem>()
            Gson().toJson(apiData)
            apiService.addToStarredDirectory(sprefs.accessToken,sharedId!!,model).enqueue(object : Callback<DirectoriesItem> {
                override fun onResponse(call: Call<DirectoriesItem>, response: Response<DirectoriesItem>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<DirectoriesItem>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Download File */;
        /**
         * Requests url through downloadFileFromDocuments and publishes the raw ResponseBody after
         * a 2xx reply. An OkHttp ResponseBody can be read only once and keeps the connection's
         * resources until it is read or closed, so the observer that reads it must also close it;
         * a second observer reading after the first would find it already consumed.
         */
        fun downloadFile(sprefs: SharedPreferenceWrapper, url: String): LiveData<ResponseBody> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<ResponseBody>()
            Gson().toJson(apiData)
            apiService.downloadFileFromDocuments(sprefs.accessToken,url).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Shared documents with me */;
        /**
         * Lists documents that others shared with the current user; the result is Documents, or
         * null for error replies and failures.
         */
        fun getSharedDocumentsWithMe(sprefs: SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getSharedDocumentsWithMe(sprefs.accessToken).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Shared documents By me */;
        /**
         * Lists documents the current user shared with others, with the same result handling.
         */
        fun getSharedDocumentsByMe(sprefs: SharedPreferenceWrapper): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getSharedDocumentsByMe(sprefs.accessToken).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Detail Shared Documents With Me */;
        /**
         * Opens one shared-with-me entry by id. The parameter order here is sprefs first, then id,
         * the reverse of getFolderData.
         */
        fun getDetailSharedDocumentsWithMe(sprefs: SharedPreferenceWrapper, id : Long): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getDetailSharedDocumentsWithMe(sprefs.accessToken,id).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

        /* Get Detail Shared Documents By Me */;
        /**
         * Same as getDetailSharedDocumentsWithMe for entries the user shared, also taking sprefs
         * before id.
         */
        fun getDetailSharedDocumentsByMe(sprefs: SharedPreferenceWrapper, id : Long): LiveData<Documents> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val apiData = MutableLiveData<Documents>()
            Gson().toJson(apiData)
            apiService.getDetailSharedDocumentsByMe(sprefs.accessToken,id).enqueue(object : Callback<Documents> {
                override fun onResponse(call: Call<Documents>, response: Response<Documents>) {
                    apiData.value = response.body()
                }

                override fun onFailure(call: Call<Documents>, t: Throwable) {
                    apiData.value = null
                }
            })
            return apiData
        }

    }
}

/*
 * Uploads a local file to the server as a single multipart part named "file" and reports the
 * outcome through LiveData. Each method first stores a Retrofit adapter in the shared apiService
 * field. It then builds the part, enqueues ApiService.uploadFile and returns the LiveData at once,
 * before the call finishes. A success publishes the response body, and any failure publishes null.
 * An error status other than 401 is also posted to ResponseRepository.requestData.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.helper.RequestBodyWithProgress
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile
import tech.zalnonex.oca.internal.pojo.work.project.UploadFileWithProgress
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class UploadFileRepository {

    companion object {
        /**
         * All three methods share this field and overwrite it on every call, so it holds the
         * adapter from the latest call; the !! throws if getAdapter returns null.
         */
        private lateinit var apiService: ApiService

        /**
         * Returns an empty LiveData that receives one value when the call ends: the parsed
         * UploadFile on success, or null on a network failure or an error status.
         */
        fun uploadPhoto(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, file: File): LiveData<UploadFile> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data: MutableLiveData<UploadFile> = MutableLiveData()

            // OkHttp reads the file's bytes when it writes the request, not at this point.
            val image = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("file", file.name, image)

            apiService.uploadFile(accessToken, body).enqueue(object : Callback<UploadFile> {
                override fun onFailure(call: Call<UploadFile>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(call: Call<UploadFile>, response: Response<UploadFile>) {
                    if (response.isSuccessful){
                        data.value = response.body()
                    }else{
                        data.value = null
                        // A 401 is kept out of the shared error channel, so only other statuses,
                        // such as 500, reach ResponseRepository.requestData.
                        if(response.code() != 401) ResponseRepository.requestData.value = response.code()
                    }
                }

            })
            return data
        }

        fun uploadFile(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, file: File): LiveData<UploadFile> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data: MutableLiveData<UploadFile> = MutableLiveData()

            val image = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("file", file.name, image)

            apiService.uploadFile(accessToken, body).enqueue(object : Callback<UploadFile> {
                override fun onFailure(call: Call<UploadFile>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(call: Call<UploadFile>, response: Response<UploadFile>) {
                    if (response.isSuccessful){
                        data.value = response.body()
                    }else{
                        data.value = null
                        if(response.code() != 401) ResponseRepository.requestData.value = response.code()
                    }
                }

            })
            return data
        }

        fun uploadFileWithProgress(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, file: File): LiveData<UploadFileWithProgress> {
            apiService = RetrofitClient.getAdapter(sprefs)!!
            val data: MutableLiveData<UploadFileWithProgress> = MutableLiveData()

            // The object is published at once, so observers see it before any bytes are sent; each
            // progress report changes this same instance and posts it again.
            val uploadFile = UploadFileWithProgress()
            data.value = uploadFile

            val image = RequestBodyWithProgress(file, "*/*") { progress ->
                uploadFile.progress = progress
                data.value = uploadFile
            }
            val body = MultipartBody.Part.createFormData("file", file.name, image)

            apiService.uploadFile(accessToken, body).enqueue(object : Callback<UploadFile> {
                override fun onFailure(call: Call<UploadFile>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(call: Call<UploadFile>, response: Response<UploadFile>) {
                    if (response.isSuccessful){
                        // A new object replaces the tracked one, carrying the server body with
                        // progress set to 1.0, so completion reads as full even if the last report
                        // was lower.
                        data.value = UploadFileWithProgress(response.body(), 1.toFloat())
                    }else{
                        // Observers may receive null here after earlier non-null progress values,
                        // so they must handle null arriving last.
                        data.value = null
                        if(response.code() != 401) ResponseRepository.requestData.value = response.code()
                    }
                }

            })
            return data
        }

    }
}

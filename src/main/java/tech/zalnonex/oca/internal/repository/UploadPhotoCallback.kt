/*
 * Publishes a photo-upload response to the given LiveData by the same rules as the create-project
 * callback: the body on success, null otherwise.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile

class UploadPhotoCallback(private val data: MutableLiveData<UploadFile>) :
    Callback<UploadFile> {
    override fun onResponse(call: Call<UploadFile>, response: Response<UploadFile>) {
        if (response.isSuccessful) {
            data.value = response.body()
        } else {
            data.value = null
            // A 401 is kept out of ResponseRepository.requestData; only other error codes reach
            // it.
            if (response.code() != 401) {
                ResponseRepository.requestData.value = response.code()
            }
        }
    }

    /**
     * A failed call reports only the null, never a code to requestData.
     */
    override fun onFailure(call: Call<UploadFile>, t: Throwable) {
        data.value = null
    }
}

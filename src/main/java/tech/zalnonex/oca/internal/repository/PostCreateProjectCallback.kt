/*
 * Publishes a create-project response to the given LiveData: the body on success, and null on an
 * HTTP error or a failed call.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo

class PostCreateProjectCallback(private val data: MutableLiveData<ProjectListPojo>) :
    Callback<ProjectListPojo> {

    override fun onResponse(call: Call<ProjectListPojo>, response: Response<ProjectListPojo>) {
        if (response.isSuccessful) {
            data.value = response.body()
        } else {
            data.value = null
            // Every error code except 401 is also sent to ResponseRepository.requestData, so a 500
            // gives null here plus 500 there, while a 401 gives only null.
            if (response.code() != 401) {
                ResponseRepository.requestData.value = response.code()
            }
        }
    }

    override fun onFailure(call: Call<ProjectListPojo>, t: Throwable) {
        data.value = null
    }

}

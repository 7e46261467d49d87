/*
 * Wraps dashboard and director-message requests in LiveData. Each function gets a fresh ApiService
 * from RetrofitClient using the stored preferences, starts an asynchronous Retrofit call that
 * carries sprefs.accessToken, and returns an empty MutableLiveData at once. The callback later
 * fills it with the response result, or with null on an HTTP error or a network failure. Error
 * codes other than 401 are also pushed into the shared ResponseRepository.requestData, so a
 * separate observer can react to them.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.zalnonex.oca.internal.api.ApiService
import tech.zalnonex.oca.internal.api.RetrofitClient
import tech.zalnonex.oca.internal.pojo.dashboard.Dashboard
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DashboardRepository {
  companion object {
    /**
     * Shared by every function of this object and overwritten at the start of each one, so it
     * holds the adapter built from the most recent sprefs passed in.
     */
    private lateinit var apiService: ApiService
    var builder = OkHttpClient.Builder()

    fun getDashboard(sprefs: SharedPreferenceWrapper): LiveData<Dashboard> {
      // The !! turns a null adapter into a NullPointerException thrown here, before any request is
      // sent.
      apiService = RetrofitClient.getAdapter(sprefs)!!
      // Returned before the request finishes, so observers see no value until onResponse or
      // onFailure runs.
      val data = MutableLiveData<Dashboard>()
      val jsonInString = Gson().toJson(data)
      apiService.getDashboard(sprefs.accessToken).enqueue(object : Callback<Dashboard> {
        // On Android, Retrofit runs these callbacks on the main thread, which setting value
        // directly requires.
        override fun onResponse(call: Call<Dashboard>, res: Response<Dashboard>) {
          if (res.isSuccessful) {
            // A successful response with an empty body also sets null, the same value an error
            // gives.
            data.value = res.body()
          }
          else {
            data.value = null
            // For example, a 500 sets data to null and publishes 500 to requestData, while a 401
            // only sets data to null.
            if (res.code() != 401) ResponseRepository.requestData.value = res.code()
          }
        }

        override fun onFailure(call: Call<Dashboard>, t: Throwable) {
          // Transport failures set null and report nothing to requestData, so this value alone
          // does not tell them apart from an HTTP error.
          data.value = null
        }
      })
      return data
    }

    /**
     * Follows the same request and callback pattern as getDashboard, selecting one message by id.
     */
    fun getDirectorMessageById(sprefs: SharedPreferenceWrapper, id: Long): LiveData<DirectorMessage> {
      apiService = RetrofitClient.getAdapter(sprefs)!!
      val data = MutableLiveData<DirectorMessage>()
      val jsonInString = Gson().toJson(data)
      apiService.getDirectorMessageById(sprefs.accessToken, id).enqueue(object : Callback<DirectorMessage> {
        override fun onResponse(call: Call<DirectorMessage>, res: Response<DirectorMessage>) {
          if (res.isSuccessful) {
            data.value = res.body()
          }
          else {
            data.value = null
            if (res.code() != 401) ResponseRepository.requestData.value = res.code()
          }
        }

        override fun onFailure(call: Call<DirectorMessage>, t: Throwable) {
          data.value = null
        }
      })
      return data
    }

    /**
     * Sends model as the request payload, and the LiveData carries the message the server returns.
     */
    fun postDirectorMessage(sprefs: SharedPreferenceWrapper, model: DirectorMessage): LiveData<DirectorMessage> {
      apiService = RetrofitClient.getAdapter(sprefs)!!
      val data = MutableLiveData<DirectorMessage>()
      val jsonInString = Gson().toJson(data)
      apiService.postDirectorMessage(sprefs.accessToken, model).enqueue(object : Callback<DirectorMessage> {
        override fun onResponse(call: Call<DirectorMessage>, res: Response<DirectorMessage>) {
          if (res.isSuccessful) {
            data.value = res.body()
          }
          else {
            data.value = null
            if (res.code() != 401) ResponseRepository.requestData.value = res.code()
          }
        }

        override fun onFailure(call: Call<DirectorMessage>, t: Throwable) {
          data.value = null
        }
      })
      return data
    }

    /**
     * Sends id and model together; the result and error handling match postDirectorMessage.
     */
    fun patchDirectorMessage(sprefs: SharedPreferenceWrapper, id: Long, model: DirectorMessage): LiveData<DirectorMessage> {
      apiService = RetrofitClient.getAdapter(sprefs)!!
      val data = MutableLiveData<DirectorMessage>()
      val jsonInString = Gson().toJson(data)
      apiService.patchDirectorMessage(sprefs.accessToken, id, model).enqueue(object : Callback<DirectorMessage> {
        override fun onResponse(call: Call<DirectorMessage>, res: Response<DirectorMessage>) {
          if (res.isSuccessful) {
            data.value = res.body()
          }
          else {
            data.value = null
            if (res.code() != 401) ResponseRepository.requestData.value = res.code()
          }
        }

        override fun onFailure(call: Call<DirectorMessage>, t: Throwable) {
          data.value = null
        }
      })
      return data
    }

    /**
     * Emits the HTTP status code instead of a body, for example 200 or 204 on success, and null on
     * any error or failure.
     */
    fun deleteDirectorMessage(sprefs: SharedPreferenceWrapper, id: Long): LiveData<Int> {
      apiService = RetrofitClient.getAdapter(sprefs)!!
      val data = MutableLiveData<Int>()
      val jsonInString = Gson().toJson(data)
      apiService.deleteDirectorMessage(sprefs.accessToken, id).enqueue(object : Callback<DirectorMessage> {
        override fun onResponse(call: Call<DirectorMessage>, res: Response<DirectorMessage>) {
          if (res.isSuccessful) {
            data.value = res.code()
          }
          else {
            data.value = null
            if (res.code() != 401) ResponseRepository.requestData.value = res.code()
          }
        }

        override fun onFailure(call: Call<DirectorMessage>, t: Throwable) {
          data.value = null
        }
      })
      return data
    }
  }
}

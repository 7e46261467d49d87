/*
 * Holds process-wide LiveData channels for an error status code and an error message. Repositories
 * in this package write to them, and callers read them through the getters and clear them with the
 * setNull methods.
 */
package tech.zalnonex.oca.internal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ResponseRepository {
    companion object {
        var requestNumber: Int? = null
        /**
         * LiveData replays its latest value to each new observer, so a stored code stays visible
         * until setNullRequestCode clears it.
         */
        var requestData = MutableLiveData<Int>()
        val requestMessageData = MutableLiveData<String>()


        fun requestsCode(): LiveData<Int> {
            requestData.value
            return requestData
        }

        fun setNullRequestCode() {
            requestData.value = null
        }

        fun requestsMessage(): LiveData<String> {
            requestMessageData.value
            return requestMessageData
        }

        fun setNullRequestMessage() {
            requestMessageData.value = null
        }


    }
}

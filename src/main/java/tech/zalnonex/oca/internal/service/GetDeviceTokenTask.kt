/*
 * Fetches the FCM registration token for senderId on a background thread and hands it to the
 * callback on the main thread.
 */
package tech.zalnonex.oca.internal.service

import android.os.AsyncTask
import java.io.IOException

import com.google.firebase.iid.FirebaseInstanceId

class GetDeviceTokenTask(private val callback: GetDeviceTokenCallBack, private val senderId: String) : AsyncTask<Void, Void, String>(){
    override fun doInBackground(vararg params: Void?): String? {
        return try {
            FirebaseInstanceId.getInstance().getToken(senderId, "FCM")
        } catch (e: IOException) {
            null
        }
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        if (result != null) {
            callback.sendIdToServer(result)
        }
    }

    interface GetDeviceTokenCallBack {

        fun sendIdToServer(result: String)

    }
}

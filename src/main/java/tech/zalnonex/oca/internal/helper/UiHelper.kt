/*
 * Shows user feedback through the activity passed in: toasts, snackbars, cancelable alert dialogs
 * and a notification for a downloaded file. It also loads avatar images with Glide, sending an
 * Authorization header, and converts between dp and screen density. Every method takes its context
 * and resources from that activity. The download notification creates its channel on every call
 * before posting, and the channel id must match the one given to the builder.
 */
package tech.zalnonex.oca.internal.helper

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.StrictMode
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.utils.FileUtils

class UiHelper(val activity:Activity) {

    fun showToast(message:String){
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show()
    }

    fun showSnackbar(message:String,view:View) {
        Snackbar.make(view,message, Snackbar.LENGTH_SHORT).show()
    }

    fun showAlert(title:String,body:String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(body)
        builder.setCancelable(true)

        val alert = builder.create()
        alert.show()
    }

    /**
     * A null url shows the bundled placeholder icon instead of loading. Otherwise the token is
     * sent unchanged as the Authorization header value, and the image is center-cropped into the
     * view.
     */
    fun setImageToCircleImageView(
        url: String?,
        view: CircleImageView,
        mContext: Context,
        token: String
    ) {
        if (url != null) {
            val options = RequestOptions()
            options.centerCrop()
            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder().addHeader("Authorization", token)
                    .build()
            )

            Glide.with(mContext).load(glideUrl).apply(options).into(view)
        } else {
            view.setImageResource(R.mipmap.ic_empty_employee_icon)
        }
    }

    fun notifyFileDownloaded(file: File) {
        try {
            // The method is looked up by reflection so that exposing a file URI through the view
            // intent does not trip StrictMode. If the lookup or call fails, the exception is only
            // printed and the notification is still posted.
            val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
            m.invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fileName = file.name

        val intent = FileUtils.getViewIntent(activity, file)

        // The request code is fixed and FLAG_ONE_SHOT is set, so the pending intent opens the file
        // at most once.
        val pendingIntent = PendingIntent.getActivity(
            activity, // context
            1919, // request code
            intent, // intent
            PendingIntent.FLAG_ONE_SHOT // the pending intent can be used only once
        )

        val defaultSoundUri =
            RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must equal the one created below, or the notification is not shown on
        // devices that require channels.
        val notificationBuilder = NotificationCompat.Builder(activity, "tech.zalnonex.oca.internal")
            .setContentTitle("Doctor Excuse downloaded")
            .setContentText(fileName)
            .setStyle(NotificationCompat.BigTextStyle().bigText(fileName))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setLights(Color.RED, 3000, 3000)

        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notification)
        notificationBuilder.setColor(activity.resources.getColor(R.color.highest))

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "tech.zalnonex.oca.internal",
            "OCA Notification channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose id already exists does not add a second one, so calling this on
        // every download is harmless.
        notificationManager.createNotificationChannel(channel)
        // The id is fixed, so each new download notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1563, notificationBuilder.build())
    }

    fun convertDpToPx(dp: Int): Float {
        // Scales by the screen density. At a density of 2.0, 16 dp gives 32.0 px.
        return dp * activity.resources.displayMetrics.density
    }

    fun checkUISize():Int{
        // Only these exact densities map to 1 through 5. Any other value, such as 2.625, gives 0.
        return when(activity.resources.displayMetrics.density){
            1f-> 1
            1.5f-> 2
            2f-> 3
            3f-> 4
            3.5f-> 5
            else-> 0
        }
    }
}

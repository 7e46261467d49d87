/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * that opens MainActivity with the message's domain, domain_obj_id and notification_id. onCreate
 * must run before any message is handled, because sendNotification dereferences sprefs with !!. A
 * counter stored through SharedPreferenceWrapper gives each notification its own id and
 * PendingIntent request code.
 */
package tech.zalnonex.oca.internal.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class FCMService: FirebaseMessagingService(){

    private var mContext : Context? = null
    private var notificationManager: NotificationManager? = null
    private var sprefs: SharedPreferenceWrapper? = null
    /**
     * The builder and the channel created before each notify share this id; on Oreo and later a
     * notification is not shown unless its channel id matches an existing channel.
     */
    private val ADMIN_CHANNEL_ID = "OcaInternal"

    override fun onCreate() {
        super.onCreate()
        sprefs = SharedPreferenceWrapper(this)
        mContext = applicationContext
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token is only printed here and is not sent anywhere.
        println("new token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent(this, MainActivity::class.java)
        // Keys missing from the payload become null extras, and a missing msg_title or msg_body
        // gives a null title or text.
        intent.putExtra("domain", remoteMessage.data["domain"])
        intent.putExtra("domain_obj_id", remoteMessage.data["domain_obj_id"])
        intent.putExtra("notification_id", remoteMessage.data["notification_id"])
        println("NOTIFY: ${remoteMessage.data}")
        sendNotification(intent, remoteMessage.data["msg_title"], remoteMessage.data["msg_body"])
    }

    private fun sendNotification(intent: Intent, messageTitle: String?, messageBody: String?) {
        // Using the counter as the request code keeps earlier PendingIntents separate, so each tap
        // delivers its own extras, and FLAG_ONE_SHOT lets each be used only once.
        val pendingIntent = PendingIntent.getActivity(this, sprefs!!.notificationCounter, intent, PendingIntent.FLAG_ONE_SHOT)
        val NOTIFICATION_COLOR = resources.getColor(R.color.colorPrimary)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Builder setters keep the last value given, so the sound is the default URI, the
        // vibration pattern is 500,500, and the color set here is later replaced by
        // R.color.highest.
        val notificationBuilder = NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setColor(NOTIFICATION_COLOR)
            .setSound(defaultSoundUri)
            .setVibrate(longArrayOf(0, 500))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setVibrate(longArrayOf(500, 500))
            .setLights(-0x1, 3000, 3000)
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notification)
        notificationBuilder.color = resources.getColor(R.color.highest)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(ADMIN_CHANNEL_ID, "OCA Notification channel", NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel whose id already exists does not add a second one, so this call runs
        // on every message.
        notificationManager.createNotificationChannel(channel)
        // For example, a counter of 7 gives request code 7 and notification id 7 and is then
        // stored as 8, so the next message does not replace this notification.
        notificationManager.notify(sprefs!!.notificationCounter, notificationBuilder.build())
        sprefs!!.notificationCounter = sprefs!!.notificationCounter + 1
    }
}

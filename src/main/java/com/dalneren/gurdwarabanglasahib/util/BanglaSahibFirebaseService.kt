/*
 * Receives Firebase Cloud Messaging callbacks and turns them into two separate flows. A message
 * with a notification body becomes a system notification whose tap opens NotificationActivity. A
 * refreshed registration token is saved through PrefeUtil under "fcmToken" and then passed to
 * Util.saveMobileInfoAndFcmToken. The two flows share no state except the TAG used for logging.
 */
package com.dalneren.gurdwarabanglasahib.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat

import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.ui.NotificationActivity
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil.INSTANCE as PrefeUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@Keep
class BanglaSahibFirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Messages without a notification payload, or with a null body, stop here. Only the
            // body text reaches sendNotification; the title is always the app name.
            it.body?.let { it1 ->
                sendNotification(it1)
            }
        }
    }

    /**
     * Called when a new FCM registration token is issued.
     */
    override fun onNewToken(token: String) {
        info(TAG, "Refreshed token: $token")
        // The token is stored before it is handed on, so the saved value is already the newest one
        // if the later call throws.
        PrefeUtil.save("fcmToken", token)
        sendRegistrationToServer(token)
    }

    /**
     * Hands the token to [Util.saveMobileInfoAndFcmToken].
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        info(TAG, "sendRegistrationTokenToServer($token)")
        Util.saveMobileInfoAndFcmToken(applicationContext, token)
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, NotificationActivity::class.java)
        // CLEAR_TOP brings an existing NotificationActivity to the top and removes the activities
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The boolean "data" extra is the only payload; the message text itself is not passed to
        // the activity.
        intent.putExtra("data", true)
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Request code 0 is the same for
        // every message.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT)
        // The app name is both the channel id and the title. The channel created below uses this
        // same id, so the builder and the channel must stay in step on Oreo and later.
        val channelId = getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .apply {
                    setSmallIcon(R.drawable.icon)
                    setContentTitle(getString(R.string.app_name))
                    setContentText(messageBody)
                }
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)


        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no duplicate; Android only updates
            // its name. Running this for every message therefore leaves one channel.
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id is always 0, each new message replaces the notification shown before it
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }


    companion object {
        private const val TAG = "BanglaSahibFirebaseService"
    }
}

/*
 * Turns incoming Firebase push messages that carry a notification payload into a local
 * notification. Each message first gets a fresh notification id and channel id, stored in fields
 * that sendOtherNotification then reads, so onMessageReceived must set both before calling it. The
 * tap intent targets SplashActivity unless the app reports that it is not in the foreground.
 * Nothing is shown while the stored remove-ads flag is set.
 */
package com.quaroria.autonickname.notification.push.service

import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.application.BaseApplication
import app.utils.showNotification
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {

    private var NOTIFICATION_ID: Int = 0
    private var channelId: String? = null

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = "${this.packageName}PUSH"
        try {
            val timestamp: Long = Date().time
            // Whole seconds since the epoch, kept below Int.MAX_VALUE, so messages within the same
            // second share an id; for example, 5999 ms gives 5.
            NOTIFICATION_ID = ((timestamp / 1000) % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback id in the range 10 to 9008.
            NOTIFICATION_ID = Random().nextInt(8999) + 10
        }
        sendOtherNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun sendOtherNotification(message: RemoteMessage) {
        message.notification ?: return

        val title                 = message.notification?.title
        val notificationBody      = message.notification?.body
        // Defaults to true, so if the foreground check throws, the intent still targets
        // SplashActivity.
        var isAppRunns            = true
        try {
            isAppRunns = BaseApplication.isAppInForeground()
        } catch (ex: ExceptionInInitializerError) {
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (ex: NoClassDefFoundError) {
            ex.printStackTrace()
        }
        val mainIntent = if (isAppRunns) {
            Intent(applicationContext, SplashActivity::class.java)
        } else {
            Intent()
        }
        val sharedPreferences = AppPref.getInstance().sharedPreferences
        // No push notifications are shown once ads have been removed
        if (!sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            if (channelId != null && title != null && notificationBody != null)
                channelId?.let {
                    showNotification(
                        it,
                        NOTIFICATION_ID,
                        title,
                        notificationBody,
                        mainIntent
                    )
                }
        }
    }
}

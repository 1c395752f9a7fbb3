/*
 * Each run posts one notification built from the app's title and message strings, using a key made
 * of the package name plus a suffix and the fixed id 1001, and opening the splash intent. It then
 * reports success so WorkManager does not retry.
 */
package com.quaroria.autonickname.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.utils.createSplashIntent
import app.utils.showNotification
import com.quaroria.autonickname.R

/**
 * The periodic worker NotificationWorkStart schedules: posts a reminder that opens the app.
 */
class NotificationWorkManager(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        with(applicationContext) {
            showNotification(
                "${packageName}SCHEDULED", NOTIFICATION_ID,
                getString(R.string.notification_title), getString(R.string.notification_message),
                createSplashIntent()
            )
        }
        return Result.success()
    }

    private companion object {
        const val NOTIFICATION_ID = 1001
    }
}

/*
 * Robolectric tests of the app's reminder and push notifications. The reminder test opens the main
 * screen, runs its tagged start worker by hand, then runs the periodic unique work it finds
 * enqueued, and checks the one notification posted. A push handed to the messaging service then
 * adds a second notification, and tapping either opens the splash screen. The other tests send
 * pushes straight to the service and check the posted text and channel, or that nothing is posted.
 */
package com.quaroria.autonickname

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.notification.push.service.FCMIntentService
import com.quaroria.autonickname.notification.workmanager.NotificationWorkManager
import com.quaroria.autonickname.notification.workmanager.NotificationWorkStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Clears the WorkManager and nickname-database singletons before each test, so no state from
     * an earlier test's application carries over.
     */
    @get:Rule
    val freshApp = FreshApp()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Recomputed on every read, so it lists every notification the shadow manager has recorded up
     * to that moment.
     */
    private val notifications get() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Progress and foreground updates, which these workers never send. */
    private val unused = object : ProgressUpdater, ForegroundUpdater {
        override fun updateProgress(context: Context, id: UUID, data: Data) = throw UnsupportedOperationException()
        override fun setForegroundAsync(context: Context, id: UUID, info: ForegroundInfo) = throw UnsupportedOperationException()
    }

    /** Does WorkManager's part for one enqueued request: builds its worker by class name and runs it. */
    private fun runWorker(info: WorkInfo, className: String): ListenableWorker.Result {
        // The instance the app initialized; its configuration supplies the executors and worker
        // factory, so the worker is built as WorkManager would build it.
        val manager = WorkManagerImpl.getInstance(context)
        val params = WorkerParameters(
            info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0,
            manager.configuration.executor, manager.workTaskExecutor, manager.configuration.workerFactory, unused, unused
        )
        // Tries the configured factory first and falls back to constructing the class by name; the
        // non-null assertion fails the test if neither yields a worker.
        val worker = manager.configuration.workerFactory.createWorkerWithDefaultFallback(context, className, params)!!
        // doWork runs synchronously on the test thread, so whatever it enqueues or posts is
        // visible as soon as it returns.
        return (worker as androidx.work.Worker).doWork()
    }

    @Test
    fun theMainScreenSchedulesTheChainThatPostsTheNotification() {
        startMain()
        val start = WorkManager.getInstance(context).getWorkInfosByTag(NotificationWorkStart::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, start.single().state)
        assertEquals(ListenableWorker.Result.success(), runWorker(start.single(), NotificationWorkStart::class.java.name))

        val periodic = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, periodic.state)
        // Its result is not asserted; the test checks only the notification it posts.
        runWorker(periodic, NotificationWorkManager::class.java.name)

        val posted = notifications.single()
        assertEquals(context.getString(R.string.notification_title), posted.extras.getString("android.title"))

        // A push posted after the reminder: each carries its own tap, which opens the splash.
        Robolectric.buildService(FCMIntentService::class.java).get().onMessageReceived(push(*withNotification))
        assertEquals(2, notifications.size)
        // nextStartedActivity consumes the recorded start, so each iteration checks the activity
        // that its own content intent opened.
        notifications.forEach {
            it.contentIntent.send()
            assertEquals(SplashActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
        }
    }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .setData(mapOf(*data)).build()

    private val withNotification = arrayOf("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "New names")

    @Test
    fun aPushWithTitleAndBodyPostsOneNotification() {
        Robolectric.buildService(FCMIntentService::class.java).get().onMessageReceived(push(*withNotification))
        val posted = notifications.single()
        assertEquals("Hello", posted.extras.getString("android.title"))
        assertEquals("New names", posted.extras.getString("android.text"))
        // The channel id is the package name with PUSH appended and no separator.
        assertEquals("com.quaroria.autonickname" + "PUSH", posted.channelId)
    }

    @Test
    fun aPushWithoutANotificationOrAfterAdRemovalPostsNothing() {
        val service = Robolectric.buildService(FCMIntentService::class.java).get()
        service.onMessageReceived(push("key" to "value"))
        service.onMessageReceived(push("gcm.n.e" to "1", "gcm.n.title" to "Hello"))
        // commit writes the flag synchronously, so the third message already sees the ads as
        // removed.
        AppPref.getInstance().sharedPreferences.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        service.onMessageReceived(push(*withNotification))
        assertEquals(0, notifications.size)
    }
}

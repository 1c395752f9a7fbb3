/*
 * Sets up app-wide state when the process starts, and counts started activities for
 * isAppInForeground to read. onCreate initialises AppPref before anything reads preferences,
 * stores the pixel width in SCREEN_WIDTH, and registers this object as its own lifecycle listener.
 */
package com.quaroria.autonickname.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import com.common.module.storage.AppPref
import com.common.module.utils.SCREEN_WIDTH

class BaseApplication : Application(), Configuration.Provider, Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()
        AppPref.init(this)
        SCREEN_WIDTH = resources.displayMetrics.widthPixels
        registerActivityLifecycleCallbacks(this)
    }

    // WorkManager initialises on demand from this, as no startup provider is merged in.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * A switch between screens starts the new activity before the old one stops, so the count goes
     * 1, 2, 1 and never touches 0. It falls to 0 only once every activity is stopped.
     */
    override fun onActivityStarted(activity: Activity) { startedActivities++ }
    override fun onActivityStopped(activity: Activity) { startedActivities-- }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var startedActivities = 0

        /** True while at least one of the app's activities is started. */
        @JvmStatic
        fun isAppInForeground(): Boolean = startedActivities > 0
    }
}

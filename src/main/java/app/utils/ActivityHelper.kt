package app.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.common.module.storage.AppPref
import com.quaroria.autonickname.R

/**
 * Ad steps of the screens. The ad calls are a plain stand-in: no ad SDK is linked, so no banner,
 * large ad or interstitial ever loads and their containers stay hidden. The status bar and
 * back-transition steps are real.
 */
object ActivityHelper {
    /** Ads show unless the user bought the ad-free version. */
    fun isAdEnabled(): Boolean =
        !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

    /** Stand-in: no banner loads, so the container is hidden. */
    fun loadBannerAd(activity: Activity, container: ViewGroup) {
        container.visibility = View.GONE
    }

    /** Stand-in: no large ad loads, so the container is hidden. */
    fun loadLargeAd(activity: Activity, container: ViewGroup) {
        container.visibility = View.GONE
    }

    /** Stand-in: no interstitial is prepared. */
    fun loadInterstitial(activity: Activity) {}

    /** Runs after a screen handled back: no interstitial shows, the screen fades out. */
    fun afterBackPressed(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun applyStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
    }
}

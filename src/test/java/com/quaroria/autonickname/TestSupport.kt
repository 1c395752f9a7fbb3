package com.quaroria.autonickname

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.utils.AppConstants
import com.common.module.storage.AppPref
import com.quaroria.autonickname.activities.MainActivity
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.datalayers.database.NicknameDatabase
import com.quaroria.autonickname.stubs.AdSettingsServer
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Idles the main looper until [done] holds, so work posted back from background threads runs. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Points the app's ad-settings setting at the local stand-in server. */
fun pointAdsAt(server: AdSettingsServer) {
    AppPref.getInstance().sharedPreferences.edit().putString("AD_SERVER_URL", server.url).commit()
}

/** Starts the app as the launcher does and returns the main screen it opens. */
fun startMain(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return splash.follow<MainActivity>().also { waitUntil { AppConstants.fontStyleList.size >= 25 } }
}

/** The next activity intent the app sent, past the host's notification-permission requests. */
fun Activity.nextIntent(): Intent? {
    var intent = shadowOf(this).nextStartedActivity
    while (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = shadowOf(this).nextStartedActivity
    return intent
}

/** Builds the activity that [this] started next, checking that it is a [T]. */
inline fun <reified T : Activity> Activity.follow(): T {
    val intent = nextIntent()
    assertEquals(T::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The list on each of the first [count] pager tabs, in tab order, once every one has a view. */
fun FragmentActivity.tabLists(count: Int): List<RecyclerView> {
    // ViewPager2's FragmentStateAdapter tags the fragment of page i "f" + i.
    val tabs = { (0 until count).map { supportFragmentManager.findFragmentByTag("f$it") } }
    waitUntil { tabs().all { it?.view != null } }
    return tabs().map { it!!.requireView().findViewById(R.id.recyclerView) }
}

/** The text of the row bound at [position], once laid out. */
fun RecyclerView.rowText(position: Int): String {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.textView)!!.text.toString()
}

fun RecyclerView.tapRow(position: Int) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Each test gets a fresh WorkManager and nickname database: both are process singletons that
 * would otherwise keep the previous test's application.
 */
class FreshApp : ExternalResource() {
    override fun before() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        NicknameDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

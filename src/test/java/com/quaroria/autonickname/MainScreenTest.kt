/*
 * Covers the main screen's name validation, drawer actions, consent row, purchase flow, start-up
 * dialog, title animation lifecycle, back handling and ad-settings responses. FreshApp wraps each
 * test. online sets the capabilities Robolectric reports for the active network. latestDialogShows
 * idles the main looper and then searches the newest dialog's views for a string. unpaid resets
 * BillingStandIn to NOT_PAID after every test, so one test's answer does not carry into the next.
 */
package com.quaroria.autonickname

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.quaroria.autonickname.activities.DemoActivity
import com.quaroria.autonickname.activities.LicenseDetailActivity
import com.quaroria.autonickname.activities.MainActivity
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.stubs.AdSettingsServer
import com.quaroria.autonickname.stubs.BillingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val freshApp = FreshApp()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * These are getters rather than stored values, so every access asks RuntimeEnvironment and
     * AppPref again.
     */
    private val prefs get() = AppPref.getInstance().sharedPreferences

    /**
     * When connected is false the capabilities are left empty, so the active network reports no
     * INTERNET capability.
     */
    private fun online(connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun latestDialogShows(text: Int): Boolean {
        // Idling first runs any posted work, so a dialog shown from a posted task exists before
        // the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        return dialog.isShowing && hasText(dialog.window!!.decorView, context.getString(text))
    }

    /**
     * Searches depth first for a TextView whose entire text equals the string. A partial match
     * does not count.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    @After
    fun unpaid() = BillingStandIn.setAnswerForTest(BillingStandIn.Answer.NOT_PAID)

    @Test
    fun aBlankNameShowsTheErrorAndStaysUntilTyping() {
        val main = startMain()
        main.binding.edtName.setText("   ")
        // Each of the three cards must refuse a spaces-only name. No activity starts, the hint
        // becomes the error text, and the field shows a right-hand error icon over the error
        // background.
        listOf(main.binding.starsBgLayout, main.binding.stylistBgLayout, main.binding.symbolBgLayout).forEach { card ->
            card.performClick()
            assertNull(main.nextIntent())
            assertEquals(context.getString(R.string.please_enter_name_), main.binding.edtName.hint)
            assertNotNull(main.binding.edtName.compoundDrawables[2])
            assertEquals(R.drawable.drawable_error_edt_bg, shadowOf(main.binding.edtName.background).createdFromResId)
        }
        // Typing one character removes the error icon and restores the normal hint.
        main.binding.edtName.setText("A")
        assertNull(main.binding.edtName.compoundDrawables[2])
        assertEquals(context.getString(R.string.enter_name), main.binding.edtName.hint)
    }

    @Test
    fun drawerSharesRatesAndOpensPolicyLicensesUpdateAndConsent() {
        online(true)
        val main = startMain()
        // Share sends a chooser. The text of the wrapped intent starts with the share message and
        // ends with this package's details path.
        main.binding.shareAppBgImage.performClick()
        val chooser = main.nextIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.startsWith(context.getString(R.string.share_app_message)))
        assertTrue(shared.endsWith("details?id=com.quaroria.autonickname"))

        main.binding.rateAppBgImage.performClick()
        // Rate opens a dialog, and its tvRateUs button starts a view intent for the market details
        // URI of this package.
        ShadowDialog.getLatestDialog().view<View>(R.id.tvRateUs).performClick()
        assertEquals("market://details?id=com.quaroria.autonickname", main.nextIntent()!!.dataString)

        main.binding.privacyBgImage.performClick()
        // Privacy opens PrivacyPolicyActivity, whose wvAll web view loads the policy page.
        val policy = main.follow<PrivacyPolicyActivity>()
        assertEquals("http://privacy.example:8081/consent/policy/app",
            shadowOf(policy.findViewById<android.webkit.WebView>(R.id.wvAll)).lastLoadedUrl)

        main.binding.licenseBgImage.performClick()
        val licenses = main.follow<LicenseDetailActivity>()
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(licenses.binding.wvAll).lastLoadedUrl)

        // When no update is found, the check reports it in a toast.
        main.binding.checkUpdateBgImage.performClick()
        assertEquals(context.getString(R.string.no_update_available), ShadowToast.getTextOfLatestToast())

        // The consent row opens a dialog showing consent_title.
        main.binding.userConsentBgImage.performClick()
        assertTrue(latestDialogShows(R.string.consent_title))
    }

    @Test
    fun fromTheStoreTheConsentRowShowsOnlyInTheEea() {
        // The installer is set to the store package and the locale to Germany. Splash therefore
        // stores a store install and a user who needs consent, and the Main it opens shows the
        // consent row. A later Main under a US locale hides the row.
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        RuntimeEnvironment.setQualifiers("de-rDE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val eea = Robolectric.buildActivity(MainActivity::class.java, splash.nextIntent()).setup()
        assertEquals(View.VISIBLE, eea.get().binding.userConsentBgImage.visibility)
        // The first Main is torn down before the second one starts.
        eea.pause().stop().destroy()
        RuntimeEnvironment.setQualifiers("en-rUS")
        assertEquals(View.GONE, startMain().binding.userConsentBgImage.visibility)
    }

    @Test
    fun offlineThePolicyShowsTheNoInternetDialog() {
        // Offline, the policy row shows the no-internet dialog and starts no activity.
        online(false)
        val main = startMain()
        main.binding.privacyBgImage.performClick()
        assertTrue(latestDialogShows(R.string.no_internet_title))
        assertNull(main.nextIntent())
    }

    @Test
    fun adFreeBuysThroughBillingWhichAnswersUnpaid() {
        // The buy dialog is used three times. NOT_PAID gives a not-completed toast and leaves
        // REMOVE_ADS_KEY false. PENDING stores IS_PURCHASE_PENDING and shows the pending dialog.
        // PAID sets REMOVE_ADS_KEY, clears the pending flag and hides the ad-free card.
        online(true)
        val main = startMain()
        main.binding.adFreeLayout.performClick()
        ShadowDialog.getLatestDialog().view<View>(R.id.tvBuy).performClick()
        assertEquals(context.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("REMOVE_ADS_KEY", false))

        BillingStandIn.setAnswerForTest(BillingStandIn.Answer.PENDING)
        main.binding.adFreeLayout.performClick()
        ShadowDialog.getLatestDialog().view<View>(R.id.tvBuy).performClick()
        assertTrue(prefs.getBoolean("IS_PURCHASE_PENDING", false))
        assertTrue(latestDialogShows(R.string.purchase_pending_title))

        BillingStandIn.setAnswerForTest(BillingStandIn.Answer.PAID)
        // The toolbar's ad-free text opens the same buy dialog as the card.
        main.binding.toolbar.adFreeText.performClick()
        ShadowDialog.getLatestDialog().view<View>(R.id.tvBuy).performClick()
        assertTrue(prefs.getBoolean("REMOVE_ADS_KEY", false))
        assertFalse(prefs.getBoolean("IS_PURCHASE_PENDING", true))
        assertEquals(View.GONE, main.binding.adFreeLayout.visibility)
    }

    @Test
    fun aPendingPurchaseShowsItsDialogAtStart() {
        // The flag is written directly into app_pref and committed synchronously before Main
        // starts, so Main finds it at start and shows the pending dialog.
        val prefsBefore = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        prefsBefore.edit().putBoolean("IS_PURCHASE_PENDING", true).commit()
        startMain()
        assertTrue(latestDialogShows(R.string.purchase_pending_title))
    }

    @Test
    fun theTitleSlideStaysStoppedWhileMainIsStoppedAndRestartsOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // runningAnimatorSet is private and read by reflection. It is non-null while the title
        // slide runs.
        val set = MainActivity::class.java.getDeclaredField("runningAnimatorSet").apply { isAccessible = true }
        waitUntil { set.get(controller.get()) != null }
        controller.pause().stop()
        // Advancing the looper 500 ms after stop shows the set stays null, so no pending callback
        // restarts the slide. restart and resume then create it again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertNull(set.get(controller.get()))
        controller.restart().resume()
        waitUntil { set.get(controller.get()) != null }
        controller.pause().stop().destroy()
    }

    @Test
    fun backClosesTheDrawerThenAsksBeforeExit() {
        val main = startMain()
        // Opened as a swipe leaves it; the animated open never settles without real frames.
        main.binding.drawerLayout.openDrawer(android.view.Gravity.START, false)
        waitUntil { main.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START) }
        main.onBackPressed()
        // Back went to the drawer, which starts closing, and not to the exit dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // The drawer is closed without animation, so the next back press reaches the exit dialog.
        main.binding.drawerLayout.closeDrawer(android.view.Gravity.START, false)
        assertFalse(main.isFinishing)

        // With the drawer closed, back shows the exit dialog, and its tvYes button finishes Main.
        main.onBackPressed()
        ShadowDialog.getLatestDialog().view<View>(R.id.tvYes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun adSettingsFromTheServerReachTheMainScreen() {
        AdSettingsServer().use { server ->
            pointAdsAt(server)
            val main = startMain()
            // isStatusChanged appears once the server's response is stored. With the default
            // settings it is stored as false, and Main keeps running.
            waitUntil { prefs.contains("isStatusChanged") }
            assertFalse(prefs.getBoolean("isStatusChanged", true))
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun aStatusChangeFromTheServerOpensTheDemoWhichReturnsToMain() {
        // This temporary settings file reports status and isStatusChanged as true for this
        // package. The server serves it in place of its default settings.
        val changed = File.createTempFile("ads", ".json").apply {
            writeText("""{"com.quaroria.autonickname": {"status": true, "isStatusChanged": true}}""")
        }
        AdSettingsServer(changed).use { server ->
            pointAdsAt(server)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val main = Robolectric.buildActivity(MainActivity::class.java, splash.nextIntent()).setup()
            // Main finishes itself in response to the change and starts DemoActivity. The demo in
            // turn starts Main with comeFromDemo set.
            waitUntil { main.get().isFinishing }
            // The host stops a finished screen; its running title animation stops with it.
            main.pause().stop().destroy()
            val demo = main.get().follow<DemoActivity>()
            val back = demo.follow<MainActivity>()
            assertTrue(back.intent.getBooleanExtra("comeFromDemo", false))
            // After the return, the stored isStatusChanged reads true and the returned Main stays
            // open.
            waitUntil { prefs.getBoolean("isStatusChanged", false) }
            assertFalse(back.isFinishing)
        }
    }
}

/*
 * Runs the app's home screen, which takes a name from an input field and hosts a side drawer of
 * app actions. Creation wires the click, text and drawer listeners, enqueues a delayed
 * notification work request, requests ads and the notification permission, and fills the shared
 * font-style list on a background coroutine. Each feature screen that needs a name gets the
 * trimmed input, and a blank field is marked as an error instead. After layout, the ad slot picks
 * a large or banner ad from the height left over, and shared-preference flags hide the ad-free and
 * consent entries. Two title images slide in a loop kept by a Handler runnable and an animator end
 * listener; onStop stops it and onResume restarts it.
 */
package com.quaroria.autonickname.activities

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.databinding.ActivityMainBinding
import app.interfaces.ActivityHost
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.PermissionUtils
import app.utils.PurchaseNavigator
import app.utils.TimeUtils
import app.utils.hasInternetConnection
import app.utils.hideKeyboard
import app.utils.openPlayStoreListing
import app.utils.populateAlphabetIndex
import app.utils.setEditorDoneHidesKeyboard
import app.utils.shareApp
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import com.quaroria.autonickname.notification.workmanager.NotificationWorkStart
import com.module.utils.UtilsKt.showDialogBuyAdFree
import com.module.utils.UtilsKt.showDialogForExitApp
import com.module.utils.UtilsKt.showRateAppDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener, ad-load callback and ActivityHost; getAdListener hands back this
 * instance.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(MainBindingInflater.inflater), ActivityHost,
    OnAdLoaded, View.OnClickListener {

    /**
     * True when the launching intent has a "comeFromDemo" extra, whatever its value; it makes
     * adLoad skip the redirect to DemoActivity.
     */
    private var cameFromDemo = false
    /**
     * Rebuilt on every slide cycle in startSlideAnimation and cleared to null by
     * stopSlideAnimation.
     */
    private var titleLeftAnimator: ObjectAnimator? = null
    private var titleRightAnimator: ObjectAnimator? = null
    private var fontStyleJob: Job? = null
    private var slideInterpolator: LinearInterpolator? = null
    /**
     * The slide set now playing. It is cancelled before a new one is assigned, so a single set at
     * a time is kept in this field.
     */
    private var runningAnimatorSet: AnimatorSet? = null
    /**
     * Set by stopSlideAnimation and cleared by startSlideAnimation or restartSlideAnimation. The
     * runnable reads it to decide whether to start another cycle, and onResume reads it to decide
     * whether to restart.
     */
    private var animationStopped = false
    /**
     * Selects the 100 ms cycle over the 8000 ms one the next time slideRunnable runs.
     */
    private var isFirstAnimationRun = true
    /**
     * Bound to the main looper, so slideRunnable and its animators always run on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Set by share and rate actions and read once by the next onResume, which then turns off the
     * app-open ad and clears it.
     */
    private var awaitingExternalReturn = false
    /**
     * The first run after a restart plays a 100 ms cycle, and every later run plays an 8000 ms one
     * while the loop is not stopped. Each cycle's end listener posts this runnable again, which
     * keeps the loop going.
     */
    private val slideRunnable = Runnable {
        if (isFirstAnimationRun) {
            startSlideAnimation(100L)
            isFirstAnimationRun = false
        } else if (animationStopped.not()) startSlideAnimation(8000L)
    }

    /**
     * Runs once per creation from onCreate, after super.onCreate.
     */
    private fun init() {
        // Only the key's presence counts; the extra's value is never read.
        cameFromDemo = intent.hasExtra("comeFromDemo")
        setUpClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        setupAds()
        // Shows the pending-purchase dialog if that flag is set. onComplete checks the same flag
        // again when ads report completion.
        checkPendingPurchase()
        /* Automatically call and check notification permission in mainactivity */
        requestNotificationPermission()
        loadFontStyles()
        populateAlphabetIndex()
        setEditorDoneHidesKeyboard(binding.edtName)
        // Queues the first, 100 ms slide cycle on the main handler rather than running it inline.
        restartSlideAnimation()
        setupNameTextWatcher()
        setupDrawerListener()
    }

    private fun setUpClickListeners() {
        with(binding) {
            toolbar.rateAppImage.setOnClickListener(this@MainActivity)
            navBackImage.setOnClickListener(this@MainActivity)
            toolbar.drawerImage.setOnClickListener(this@MainActivity)
            toolbar.adFreeText.setOnClickListener(this@MainActivity)
            starsBgLayout.setOnClickListener(this@MainActivity)
            symbolBgLayout.setOnClickListener(this@MainActivity)
            stylistBgLayout.setOnClickListener(this@MainActivity)
            rateAppBgImage.setOnClickListener(this@MainActivity)
            shareAppBgImage.setOnClickListener(this@MainActivity)
            privacyBgImage.setOnClickListener(this@MainActivity)
            licenseBgImage.setOnClickListener(this@MainActivity)
            checkUpdateBgImage.setOnClickListener(this@MainActivity)
            userConsentBgImage.setOnClickListener(this@MainActivity)
            trendingNamesImage.setOnClickListener(this@MainActivity)
            randomImage.setOnClickListener(this@MainActivity)
            savedListImage.setOnClickListener(this@MainActivity)
            adFreeLayout.setOnClickListener(this@MainActivity)
        }
    }

    /**
     * Any edit, including a single typed character, clears the error icon, error hint and error
     * background set by the name-required guard in openAutoGenerate and its siblings.
     */
    private fun setupNameTextWatcher() {
        with(binding) {
            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    edtName.hint = getString(R.string.enter_name)
                    edtName.background =
                        ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_main_edt_bg)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }
    /**
     * Opening the drawer hides the ad container and the keyboard. Closing it brings the container
     * back only when ads are enabled.
     */
    private fun setupDrawerListener() {
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // Moves the caret to the end of the text; many handlers in this class do the same
                // before hiding the keyboard or leaving the screen.
                binding.edtName.setSelection(binding.edtName.length())
                binding.adsLayout.adContainer.setVisibility(View.GONE)
                hideKeyboard(binding.edtName)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerClosed(drawerView: View) {
                if (ActivityHelper.isAdEnabled())
                    binding.adsLayout.adContainer.setVisibility(View.VISIBLE)
                else binding.adsLayout.adContainer.setVisibility(View.GONE)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    private fun setupAds() {
        loadAds()
    }

    /**
     * Called when the ad request made by loadAds completes. It repeats the ad-slot and remove-ads
     * visibility logic that onResume also runs, then checks for a pending purchase.
     */
    override fun onComplete() {
        if (ActivityHelper.isAdEnabled()) observeLayoutForAds()
        else binding.adsLayout.adContainer.setVisibility(View.GONE)

        // Once ads are removed, the ad-free entries and the consent entries are all hidden;
        // nothing here makes them visible again.
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbar.adFreeText.setVisibility(View.GONE)
            binding.userConsentBgImage.setVisibility(View.GONE)
            binding.userConsentImage.setVisibility(View.GONE)
            binding.userConsentText.setVisibility(View.GONE)
            binding.adFreeLayout.setVisibility(View.GONE)
        }
        checkPendingPurchase()
    }

    /**
     * The isLoad argument is not read. Unless the screen was opened from the demo, a true
     * "isStatusChanged" preference replaces this screen with DemoActivity and finishes it.
     */
    override fun adLoad(isLoad: Boolean) {
        if (cameFromDemo) return
        if (AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
            startActivity(Intent(this, DemoActivity::class.java)); finish()
        }
    }

    private fun setUpToolbar() {}

    /**
     * A null or blank name turns the field into its error state and returns without navigating.
     * Otherwise the trimmed text goes to AutoGenerateActivity under AppConstants.nameExtraKey; for
     * example, "  Ana " is sent as "Ana".
     */
    private fun openAutoGenerate() {
        if (hasNameInput().not()) {
            with(binding) {
                edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_error_), null)
                edtName.hint = getString(R.string.please_enter_name_)
                edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_error_edt_bg)
            }
            return
        }
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        Intent(this, AutoGenerateActivity::class.java).apply {
            putExtra(AppConstants.nameExtraKey, binding.edtName.text.toString().trim())
            launchActivity(this)
        }
    }

    /**
     * Applies the same name-required guard and trimming as openAutoGenerate, but the target is
     * StylistTextActivity.
     */
    private fun openStylistText() {
        if (hasNameInput().not()) {
            with(binding) {
                edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_error_), null)
                edtName.hint = getString(R.string.please_enter_name_)
                edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_error_edt_bg)
            }
            return
        }
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        Intent(this, StylistTextActivity::class.java).apply {
            putExtra(AppConstants.nameExtraKey, binding.edtName.text.toString().trim())
            launchActivity(this)
        }
    }

    /**
     * Applies the same name-required guard and trimming as openAutoGenerate, but the target is
     * WithSymbolActivity.
     */
    private fun openWithSymbol() {
        if (hasNameInput().not()) {
            with(binding) {
                edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_error_), null)
                edtName.hint = getString(R.string.please_enter_name_)
                edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_error_edt_bg)
            }
            return
        }
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        Intent(this, WithSymbolActivity::class.java).apply {
            putExtra(AppConstants.nameExtraKey, binding.edtName.text.toString().trim())
            launchActivity(this)
        }
    }

    /**
     * Needs no name. It resets the field from any error state before opening TrendingNameActivity,
     * so a stale error does not remain on return.
     */
    private fun openTrendingNames(){
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        binding.edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.edtName.hint = getString(R.string.enter_name)
        binding.edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_main_edt_bg)
        Intent(this, TrendingNameActivity::class.java).apply {
            launchActivity(this)
        }
    }

    /**
     * Needs no name, and clears the field's error state the same way openTrendingNames does before
     * opening RandomNamesActivity.
     */
    private fun openRandomNames(){
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        binding.edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.edtName.hint = getString(R.string.enter_name)
        binding.edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_main_edt_bg)
        val intent = Intent(this, RandomNamesActivity::class.java)
        launchActivity(intent)
    }

    /**
     * Needs no name, and clears the field's error state the same way openTrendingNames does before
     * opening SavedListActivity.
     */
    private fun openSavedList(){
        binding.edtName.setSelection(binding.edtName.length())
        hideKeyboard(binding.edtName)
        binding.edtName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.edtName.hint = getString(R.string.enter_name)
        binding.edtName.background = ContextCompat.getDrawable(this@MainActivity, R.drawable.drawable_main_edt_bg)
        val intent = Intent(this, SavedListActivity::class.java)
        launchActivity(intent)
    }

    /**
     * Appends 25 entries to the shared AppConstants.fontStyleList off the main thread, in field
     * order first to twenty-fifth. Any empty style is replaced by a fresh nine-string default
     * array. A list that is already filled is left as it is, so it holds the 25 styles once
     * however often Main is created. The job is cancelled in onDestroy.
     */
    private fun loadFontStyles() {
        // The scope is created here and is not tied to the activity lifecycle, so fontStyleJob is
        // the only handle that onDestroy can cancel.
        fontStyleJob = CoroutineScope(Dispatchers.IO).launch {
            if (AppConstants.fontStyleList.isNotEmpty()) return@launch
            AppConstants.fontStyleList.add(if (AppConstants.firstFontStyle.isNotEmpty()) AppConstants.firstFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.secondFontStyle.isNotEmpty()) AppConstants.secondFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.thirdFontStyle.isNotEmpty()) AppConstants.thirdFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.fourthFontStyle.isNotEmpty()) AppConstants.fourthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.fifthFontStyle.isNotEmpty()) AppConstants.fifthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.sixthFontStyle.isNotEmpty()) AppConstants.sixthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.seventhFontStyle.isNotEmpty()) AppConstants.seventhFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.eighthFontStyle.isNotEmpty()) AppConstants.eighthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.ninthFontStyle.isNotEmpty()) AppConstants.ninthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.tenthFontStyle.isNotEmpty()) AppConstants.tenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.eleventhFontStyle.isNotEmpty()) AppConstants.eleventhFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twelfthFontStyle.isNotEmpty()) AppConstants.twelfthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.thirteenthFontStyle.isNotEmpty()) AppConstants.thirteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.fourteenthFontStyle.isNotEmpty()) AppConstants.fourteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.fifteenthFontStyle.isNotEmpty()) AppConstants.fifteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.sixteenthFontStyle.isNotEmpty()) AppConstants.sixteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.seventeenthFontStyle.isNotEmpty()) AppConstants.seventeenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.eighteenthFontStyle.isNotEmpty()) AppConstants.eighteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.nineteenthFontStyle.isNotEmpty()) AppConstants.nineteenthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentiethFontStyle.isNotEmpty()) AppConstants.twentiethFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentyFirstFontStyle.isNotEmpty()) AppConstants.twentyFirstFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentySecondFontStyle.isNotEmpty()) AppConstants.twentySecondFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentyThirdFontStyle.isNotEmpty()) AppConstants.twentyThirdFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentyFourthFontStyle.isNotEmpty()) AppConstants.twentyFourthFontStyle else defaultFontStyle())
            AppConstants.fontStyleList.add(if (AppConstants.twentyFifthFontStyle.isNotEmpty()) AppConstants.twentyFifthFontStyle else defaultFontStyle())
        }
    }

    /**
     * Each call builds a new nine-element array from string resources, so no two fallback entries
     * in fontStyleList share the same array.
     */
    private fun defaultFontStyle(): Array<String> {
        return arrayOf(
            getString(R.string.a), getString(R.string.b),
            getString(R.string.c), getString(R.string.d), getString(R.string.e), getString(R.string.f),
            getString(R.string.g), getString(R.string.h), getString(R.string.i)
        )
    }

    /**
     * Offline, this shows the no-internet dialog and stops there. Online without the remove-ads
     * flag, it opens the consent dialog. Online with the flag, it hides the three consent views.
     */
    private fun hideAdsIfRemoved() {
        if (this.hasInternetConnection().not()) {
            PurchaseNavigator.showNoInternetDialog(this)
            return
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false).not()) { showConsentDialog() } else {
            with(binding) {
                userConsentBgImage.setVisibility(View.GONE)
                userConsentImage.setVisibility(View.GONE)
                userConsentText.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Online, the buy-ad-free dialog is shown and its confirm action calls startAdFreePurchase.
     * Offline, only the no-internet dialog appears.
     */
    private fun openAdFreeToWatchVideo(){
        if (this.hasInternetConnection()) showDialogBuyAdFree(this) { startAdFreePurchase() }
        else PurchaseNavigator.showNoInternetDialog(this)
    }

    /**
     * Each call enqueues a separate one-time request for NotificationWorkStart, delayed by
     * TimeUtils.notificationDelayMinutes() minutes. It runs from init, so every creation of this
     * activity adds one more request.
     */
    private fun scheduleNotificationWork() {
        val timeToWork = TimeUtils.notificationDelayMinutes()
        val notifyAction: WorkRequest = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(timeToWork, TimeUnit.MINUTES).build()
        WorkManager.getInstance(applicationContext).enqueue(notifyAction)
    }

    /**
     * Both images move from 0 to minus their own current width over the given duration, because
     * the set's duration applies to both children. For example, with a width of 1080 px and the
     * 8000 ms cycle, each image moves from 0 to -1080 px. The end listener then snaps both back to
     * 0 and posts slideRunnable 30 ms later.
     */
    private fun startSlideAnimation(delay: Long) {
        // Clearing both flags here means a direct call also puts the loop into its running,
        // non-first state.
        isFirstAnimationRun = false
        animationStopped = false
        titleLeftAnimator =
            ObjectAnimator.ofFloat(binding.animationImage, getString(R.string.translationx), 0f, -binding.animationImage.width.toFloat())
        titleRightAnimator =
            ObjectAnimator.ofFloat(binding.animationImage1, getString(R.string.translationx), 0f, -binding.animationImage1.width.toFloat())
        titleLeftAnimator?.interpolator = slideInterpolator
        titleRightAnimator?.interpolator = slideInterpolator
        // The old set is cancelled before the field is replaced, so at most one set is held here
        // at a time.
        runningAnimatorSet?.cancel()
        runningAnimatorSet = AnimatorSet().apply {
            playTogether(titleLeftAnimator, titleRightAnimator)
            this.duration = delay
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.run {
                        animationImage.setTranslationX(0f)
                        animationImage1.setTranslationX(0f)
                    }
                    uiHandler.postDelayed(slideRunnable, 30L)
                }
            })
            start()
        }
    }

    /**
     * Marks the loop as stopped and as needing the short first cycle when it restarts. It then
     * cancels the running set, drops any pending runnable and releases the animators.
     */
    private fun stopSlideAnimation() {
        animationStopped = true
        isFirstAnimationRun = true
        runningAnimatorSet?.cancel()
        // Cancelling ends the set, whose end listener posts the next cycle; that post is dropped.
        uiHandler.removeCallbacks(slideRunnable)

        binding.animationImage.clearAnimation()
        binding.animationImage1.clearAnimation()
        titleLeftAnimator = null
        titleRightAnimator = null
        runningAnimatorSet = null
    }

    /**
     * Clears the stop flag and arms the short first cycle. Removing the runnable before posting it
     * keeps a single queued copy, even when this is called while a post is still pending.
     */
    private fun restartSlideAnimation() {
        animationStopped = false
        isFirstAnimationRun = true
        uiHandler.removeCallbacks(slideRunnable)
        uiHandler.post(slideRunnable)
    }

    /**
     * The runtime request is made only on API 33 and above, and only while POST_NOTIFICATIONS is
     * not yet granted. It uses request code 1234.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !PermissionUtils.hasPermissions(this, notificationPermissions)
        ) {
            PermissionUtils.requestPermissions(this, notificationPermissions, 1234)
        }
    }

    /**
     * This initializer runs during construction, before onCreate calls init, so the array is ready
     * when requestNotificationPermission reads it.
     */
    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    private fun closeDrawer() {
        binding.edtName.setSelection(binding.edtName.length())
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Returns false for null or whitespace-only text, so a value like "   " counts as no name.
     */
    private fun hasNameInput(): Boolean {
        val editable = binding.edtName.text
        return !(editable == null || editable.isBlank())
    }

    private fun checkPendingPurchase() {
        if (AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)) {
            PurchaseNavigator.showPurchasePendingDialog(this)
        }
    }

    private fun openLicenseDetail() {
        launchActivity(Intent(this, LicenseDetailActivity::class.java))
    }

    /**
     * Offline, the no-internet dialog is shown instead. The policy activity is started with
     * startActivity rather than launchActivity.
     */
    private fun openPrivacyPolicyIfOnline() {
        if (this.hasInternetConnection()) openPrivacyPolicy()
        else PurchaseNavigator.showNoInternetDialog(this)
    }

    private fun openPrivacyPolicy() {
        Intent(this, PrivacyPolicyActivity::class.java).apply {
            // The policy address travels to PrivacyPolicyActivity under the extra key "url".
            putExtra("url", "http://privacy.example:8081/consent/policy/app")
            startActivity(this)
        }
    }

    private fun loadAds() {
        requestAds(this)
    }

    /**
     * Registers a one-shot listener that removes itself on its first layout pass. It then picks
     * the ad type from the height left under the toolbar, top and name-type layouts. For example,
     * a root of 2000 px minus 1400 px of those layouts leaves 600 px; that loads the large ad if
     * it exceeds the adsize dimension and the banner otherwise. Both onComplete and onResume call
     * this, and each call registers a new listener.
     */
    private fun observeLayoutForAds() {
        binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val totalHeight = with(binding){ toolbar.toolbarLayout.height + topLayout.height + nameTypeLayout.height }
                val remainingHeight = binding.root.height - totalHeight
                if (remainingHeight >  resources.getDimensionPixelSize(R.dimen.adsize) ) ActivityHelper.loadLargeAd(this@MainActivity, binding.adsLayout.adContainer)
                else ActivityHelper.loadBannerAd(this@MainActivity, binding.adsLayout.adContainer)
            }
        })
    }
    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity is started. A result code equal to AppConstants.activityResultCode turns off the
     * app-open ad.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == AppConstants.activityResultCode) {
                BaseActivity.setShowAppOpenAd(false)
            }
        }
    override fun getAdListener(): ActivityHost? {
        return this
    }

    override fun onBackPressed() {
        // An open drawer consumes the first back press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
            return
        }
        // Confirming the exit dialog calls finishAffinity, which finishes this activity and the
        // ones below it in the same task.
        showDialogForExitApp(this) { finishAffinity() }
    }
    /**
     * Dispatches by view id, so a new clickable view needs both a listener in setUpClickListeners
     * and a branch here. Most drawer entries run their action and then close the drawer.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivNavBack -> closeDrawer()
            R.id.ivDrawer -> {
                binding.edtName.setSelection(binding.edtName.length())
                binding.drawerLayout.openDrawer(GravityCompat.START)
                hideKeyboard(binding.edtName)
            }

            R.id.rlStarsBg -> openAutoGenerate()
            R.id.rlSymbolBg -> openWithSymbol()
            R.id.rlStylistBg -> openStylistText()
            R.id.tvAdFree -> {
                binding.edtName.setSelection(binding.edtName.length())
                openAdFreeToWatchVideo()}
            R.id.rlAdFree -> {
                openAdFreeToWatchVideo()
                closeDrawer()
            }
            R.id.ivShareAppBg -> {
                // The flag is set before sharing, so the next onResume after returning suppresses
                // the app-open ad.
                awaitingExternalReturn = true
                val appLink = getString(R.string.share_app_message)
                shareApp(appLink)
                closeDrawer()
            }
            R.id.ivRateAppBg -> {
                // In this drawer path the flag is set before the rate dialog opens, whether or not
                // the user goes on to the store listing.
                awaitingExternalReturn = true
                showRateAppDialog(this){ openPlayStoreListing() }
                closeDrawer()
            }
            R.id.ivPrivacyBg -> {
                openPrivacyPolicyIfOnline()
                closeDrawer()
            }
            R.id.ivCheckUpdateBg->{
                PurchaseNavigator.checkForUpdate(this)
                closeDrawer()
            }
            R.id.ivUserConsentBg -> {
                hideAdsIfRemoved()
                closeDrawer()
            }
            R.id.ivLicenseBg -> {
                openLicenseDetail()
                closeDrawer()
            }
            R.id.ivTrendingNames -> openTrendingNames()
            R.id.ivRandom -> openRandomNames()
            R.id.ivSavedList -> openSavedList()
            R.id.ivRateAppForToolbar -> {
                binding.edtName.setSelection(binding.edtName.length())
                // In this toolbar path, unlike the drawer one, the flag is set only inside the
                // dialog's confirm callback, just before the listing opens.
                showRateAppDialog(this) {
                    awaitingExternalReturn = true
                    openPlayStoreListing()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Cancelling a running set and then removing the pending runnable, which that cancel posts,
     * stops a queued slide cycle from touching binding after destroy.
     */
    override fun onDestroy() {
        fontStyleJob?.cancel()
        runningAnimatorSet?.cancel()
        uiHandler.removeCallbacks(slideRunnable)
        super.onDestroy()
    }

    /**
     * The flag is consumed on every resume, so the app-open ad is suppressed once per return from
     * a share or rate action.
     */
    override fun onResume() {
        if(awaitingExternalReturn) BaseActivity.setShowAppOpenAd(false)
        awaitingExternalReturn = false
        if (ActivityHelper.isAdEnabled())
            observeLayoutForAds()
        else binding.adsLayout.adContainer.setVisibility(View.GONE)
        // The three checks only ever hide views. The ad-free entries are hidden when ads are
        // removed or "IS_FROM_PLAY_STORE" is false. The consent entries are hidden under either of
        // those conditions, or when "EEA_USER" is false. With all three flags in their permissive
        // state, the views are left as they are.
        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (removeAds) {
            binding.toolbar.adFreeText.setVisibility(View.GONE)
            binding.userConsentBgImage.setVisibility(View.GONE)
            binding.userConsentImage.setVisibility(View.GONE)
            binding.userConsentText.setVisibility(View.GONE)
            binding.adFreeLayout.setVisibility(View.GONE)
        }
        val isCameFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isCameFromPlayStore) {
            binding.toolbar.adFreeText.setVisibility(View.GONE)
            binding.userConsentBgImage.setVisibility(View.GONE)
            binding.userConsentImage.setVisibility(View.GONE)
            binding.userConsentText.setVisibility(View.GONE)
            binding.adFreeLayout.setVisibility(View.GONE)
        }
        val isEEAUser = AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)
        if (!isEEAUser) {
            binding.userConsentBgImage.setVisibility(View.GONE)
            binding.userConsentImage.setVisibility(View.GONE)
            binding.userConsentText.setVisibility(View.GONE)
        }
        // The visibility work above runs before super.onResume. The slide loop restarts only if
        // onStop stopped it, so the first resume after creation does not queue a second cycle.
        super.onResume()
        if (animationStopped) {
            restartSlideAnimation()
        }
    }

    /**
     * Hides the keyboard and stops the slide loop each time the screen leaves view. That leaves
     * animationStopped true, which is what makes the next onResume restart the loop.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard(binding.edtName)
        stopSlideAnimation()
    }
}

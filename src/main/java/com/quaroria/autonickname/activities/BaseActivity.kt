package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.interfaces.ActivityHost
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.retrofit.ApiInterface
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import com.quaroria.autonickname.stubs.BillingStandIn
import com.quaroria.autonickname.stubs.ConsentStandIn
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every screen: inflates its binding as the content view and offers the shared start, toast, ad
 * settings, purchase and consent steps.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The screen told when ads or purchases settle; null for screens without ads. */
    open fun getAdListener(): ActivityHost? = null

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    fun showToast(text: String, long: Boolean = false, gravity: Int = Gravity.BOTTOM) {
        Toast.makeText(this, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).apply {
            setGravity(gravity, 0, 0)
        }.show()
    }

    /**
     * Fetches this app's ad settings from the server that the AD_SERVER_URL setting names (by
     * default R.string.ad_server_url), stores whether the status changed, and reports whether ads
     * are on. A failed request reports false and leaves the stored settings alone.
     */
    fun requestAds(listener: OnAdLoaded) {
        val prefs = AppPref.getInstance().sharedPreferences
        val baseUrl = prefs.getString("AD_SERVER_URL", null) ?: getString(R.string.ad_server_url)
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterface::class.java)
            .getServerAdsUsingAppKey(getString(R.string.app_key))
            .enqueue(object : Callback<AdDataResponse> {
                override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
                    val answer = response.body()
                    if (answer == null) {
                        listener.adLoad(false)
                        return
                    }
                    prefs.edit().putBoolean("isStatusChanged", answer.isStatusChanged).apply()
                    listener.adLoad(answer.status)
                }

                override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
                    listener.adLoad(false)
                }
            })
    }

    /**
     * Buys the ad-free version and records the store's answer: once it is paid, ads are removed;
     * while it is pending, IS_PURCHASE_PENDING is set. Either way the screen is told.
     */
    fun startAdFreePurchase() {
        BillingStandIn.purchaseAdFree(this) { answer ->
            val prefs = AppPref.getInstance().sharedPreferences
            when (answer) {
                BillingStandIn.Answer.PAID -> prefs.edit().putBoolean("REMOVE_ADS_KEY", true)
                    .putBoolean("IS_PURCHASE_PENDING", false).apply()
                BillingStandIn.Answer.PENDING -> prefs.edit().putBoolean("IS_PURCHASE_PENDING", true).apply()
                BillingStandIn.Answer.NOT_PAID -> {
                    showToast(getString(R.string.purchase_not_completed))
                    return@purchaseAdFree
                }
            }
            getAdListener()?.onComplete()
        }
    }

    fun showConsentDialog() {
        ConsentStandIn.showConsentForm(this) { getAdListener()?.onComplete() }
    }

    companion object {
        private var showAppOpenAd = true
        private var externalActivityOpened = false

        /** False skips the app-open ad on the next return to the app. */
        fun setShowAppOpenAd(show: Boolean) {
            showAppOpenAd = show
        }

        /** Marks that another app (a share sheet) is in front, so its return is not a new start. */
        fun setExternalActivityOpened(opened: Boolean) {
            externalActivityOpened = opened
        }
    }
}

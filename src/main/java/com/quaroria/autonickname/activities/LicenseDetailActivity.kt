/*
 * Shows the bundled license HTML pages from the license asset folder in a WebView, under a toolbar
 * titled with the license credits string. onCreate runs init, which sets up the toolbar, adds side
 * margins to the WebView, colours the status bar and then loads the asset pages. The toolbar's
 * settings icon works as a back button.
 */
package com.quaroria.autonickname.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.interfaces.ActivityHost
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.quaroria.autonickname.R

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(
    CommanActivityWebviewAllBinding::inflate
) {

    override fun getAdListener(): ActivityHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setUpToolbar()
        val params = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes raw pixels, so these are 20 px side margins that are not scaled by
        // screen density.
        params.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = params
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        loadUrl()
    }

    private fun loadUrl() {
        binding.wvAll.apply {
            clearCache(true)
            settings.builtInZoomControls = true
            this.setInitialScale(2)
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
        }

        try {
            // Every entry in the license folder whose name ends in .html is passed to loadUrl in
            // turn. A null or empty listing loads nothing, and any exception is only printed,
            // which leaves the page blank.
            assets.list("license")
                ?.forEach {
                    if (!TextUtils.isEmpty(it) && it.endsWith(".html")) {
                        binding.wvAll.loadUrl("file:///android_asset/license/$it")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        // The settings icon is shown and reused as a back control.
        binding.ivSettings.visibility = View.VISIBLE
        binding.ivSettings.setOnClickListener(::onSettingsClicked)
    }

    private fun onSettingsClicked(view: View) {
        onBackPressed()
    }
}

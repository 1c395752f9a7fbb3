/*
 * Sets up the shared webview layout with a privacy-policy title and a back control, then loads the
 * page named by the intent.
 */
package com.common.module.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.common.module.R
import com.common.module.databinding.CommanActivityWebviewAllBinding

/**
 * Shows the page at the "url" extra in a WebView.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: CommanActivityWebviewAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.ivSettings.visibility = View.VISIBLE
        // In this screen the ivSettings view acts as back, so it is made visible and wired to
        // onBackPressed.
        binding.ivSettings.setOnClickListener { onBackPressed() }
        // A missing extra becomes an empty string rather than null before it reaches loadUrl.
        binding.wvAll.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}

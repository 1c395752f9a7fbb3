package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.utils.isInstalledFromStore
import com.common.module.storage.AppPref
import com.quaroria.autonickname.stubs.ConsentStandIn

/**
 * The launcher: records whether the app came from a store and whether its user needs the consent
 * form, then opens the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPref.getInstance().sharedPreferences.edit()
            .putBoolean("IS_FROM_PLAY_STORE", isInstalledFromStore())
            .putBoolean("EEA_USER", ConsentStandIn.isConsentRequired(this)).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

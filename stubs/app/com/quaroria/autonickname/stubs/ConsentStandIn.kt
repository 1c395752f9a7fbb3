package com.quaroria.autonickname.stubs

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.ConfigurationCompat
import com.quaroria.autonickname.R

/**
 * Stand-in for the ad network's consent form, which cannot be reached here: a plain dialog with
 * the consent text that reports back when it is closed. Whether a user needs consent is answered
 * from the device's region: the country of its locale is in the European Economic Area.
 */
object ConsentStandIn {
    private val eeaCountries = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"
    )

    fun isConsentRequired(context: Context): Boolean =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country?.uppercase() in eeaCountries

    fun showConsentForm(activity: Activity, onClosed: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.consent_title)
            .setMessage(R.string.consent_message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { onClosed() }
            .show()
    }
}

package com.quaroria.autonickname.stubs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.quaroria.autonickname.R

/**
 * Stand-in for the ad network's consent form, which cannot be reached here: a plain dialog with
 * the consent text that reports back when it is closed.
 */
object ConsentStandIn {
    fun showConsentForm(activity: Activity, onClosed: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.consent_title)
            .setMessage(R.string.consent_message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { onClosed() }
            .show()
    }
}

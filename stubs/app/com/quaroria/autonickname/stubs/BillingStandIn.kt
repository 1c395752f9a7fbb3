package com.quaroria.autonickname.stubs

import android.app.Activity

/**
 * Stand-in for the store's in-app billing service, which cannot be reached here. It answers that
 * the ad-free product is not paid; only a test's own call to [setPurchasedForTest] changes that.
 */
object BillingStandIn {
    private var purchased = false

    fun setPurchasedForTest(paid: Boolean) {
        purchased = paid
    }

    /** Runs the purchase flow for the ad-free product and reports whether it is paid. */
    fun purchaseAdFree(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(purchased)
    }
}

package com.quaroria.autonickname.stubs

import android.app.Activity

/**
 * Stand-in for the store's in-app billing service, which cannot be reached here. It answers that
 * the ad-free product is not paid; only a test's own call to [setAnswerForTest] changes that.
 */
object BillingStandIn {
    /** The store's answer to a purchase: paid, pending (awaiting payment) or not paid. */
    enum class Answer { PAID, PENDING, NOT_PAID }

    private var answer = Answer.NOT_PAID

    fun setAnswerForTest(answer: Answer) {
        this.answer = answer
    }

    /** Runs the purchase flow for the ad-free product and reports the store's answer. */
    fun purchaseAdFree(activity: Activity, onResult: (Answer) -> Unit) {
        onResult(answer)
    }
}

package com.common.module.model

/**
 * The ad-settings server's answer for one app key: whether ads are on, and whether the app's
 * status changed so that it opens its demo screen.
 */
data class AdDataResponse(
    val status: Boolean = false,
    val isStatusChanged: Boolean = false
)

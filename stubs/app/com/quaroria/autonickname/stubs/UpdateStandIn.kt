package com.quaroria.autonickname.stubs

/**
 * Stand-in for the store's in-app update service, which cannot be reached here: no update is
 * ever available.
 */
object UpdateStandIn {
    fun isUpdateAvailable(): Boolean = false
}

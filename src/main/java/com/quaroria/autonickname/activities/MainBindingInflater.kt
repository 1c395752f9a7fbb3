/*
 * Exposes ActivityMainBinding's inflate function as a value for building the main screen's
 * binding.
 */
package com.quaroria.autonickname.activities

import android.view.LayoutInflater
import app.databinding.ActivityMainBinding

internal object MainBindingInflater {
    val inflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate
}

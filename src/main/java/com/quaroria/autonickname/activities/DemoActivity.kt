package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the main screen when the server says the app's status changed; returns to the main
 * screen with the comeFromDemo extra, so it is not opened again from there.
 */
class DemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java).putExtra("comeFromDemo", true))
        finish()
    }
}

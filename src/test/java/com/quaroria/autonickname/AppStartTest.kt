/*
 * Drives the real launch against a local ad-settings server. SplashActivity must start
 * MainActivity and finish itself. MainActivity is then built from the recorded intent and made
 * visible. The test waits until the shared style list holds at least 25 entries, prints the
 * visible view tree as text lines, and draws the decor view into an ARGB_8888 bitmap written out
 * as PNG at full quality.
 */
package com.quaroria.autonickname

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.utils.AppConstants
import com.quaroria.autonickname.activities.MainActivity
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.stubs.AdSettingsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the launcher opens the main screen. Run alone (README), it is the app's runner: it
 * prints what the main screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherOpensTheMainScreen() {
        AdSettingsServer().use { server ->
            pointAdsAt(server)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // nextStartedActivity returns the intent Splash recorded, and Main is built from that
            // same intent rather than a fresh one.
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component?.className)
            assertEquals(true, splash.isFinishing)

            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
            waitUntil { AppConstants.fontStyleList.size >= 25 }
            val root = main.window.decorView
            println("Main screen shows:")
            describe(root).forEach { println("  $it") }
            // The decor view is laid out after visible(), which gives it a real width and height
            // for the bitmap.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not shown. An EditText reports its
     * text, or its hint when empty, marked as a field. Blank TextViews are dropped. EditText is
     * tested before TextView because it is a subclass of it.
     */
    private fun describe(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[field] ${view.text.ifEmpty { view.hint }}")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { describe(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package app.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessaging
import com.quaroria.autonickname.activities.SplashActivity
import com.quaroria.autonickname.datalayers.models.UniversalAlphabetIndexModel
import com.module.R

import logging.Logger

/**
 * Does nothing when the context is null; the label is the clip's description, and only the text is
 * pasted.
 */
fun copyToClipboard(context: Context?, text: String, label: String) {
    val clipboard = (context ?: return).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip ?: return)

}

/**
 * NEW_TASK together with CLEAR_TASK removes every activity already in the app's task, so the
 * splash screen starts as the task's only activity; the boolean extra marks the launch as coming
 * from this intent.
 */
fun Context.createSplashIntent(): Intent {
    val intent = Intent(this, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra(AppState.splashExtraKey(), true)
    return intent
}


/**
 * The flag is read from AppPref's shared preferences and is false when the key is missing, so the
 * messaging token is deleted only after that key was stored as true; the returned deletion task is
 * not awaited.
 */
fun clearRemoveAdsToken() {
    val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
    if (removeAds) {
        FirebaseMessaging.getInstance().deleteToken()
    }
}

/**
 * Any failure of the system call is caught and logged under the "KeyBoardUtil" tag, so callers
 * never see an exception from here.
 */
fun Activity.hideKeyboard(view: View?) {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    } catch (e: Exception) {
        Logger.log("KeyBoardUtil", e.toString())
    }
}

/**
 * Only the Done action is consumed; returning false for other actions leaves them to the default
 * editor handling.
 */
fun setEditorDoneHidesKeyboard(editeText: AppCompatEditText) {

    editeText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(
            v: TextView?, actionId: Int, event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm: InputMethodManager =
                    v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v?.windowToken, 0)
                return true
            }
            return false
        }
    })
}

/**
 * False when there is no active network, when its capabilities are null, or when any exception is
 * thrown. A network that only declares the internet capability still counts, even if the
 * connection is not working.
 */
fun Context.hasInternetConnection(): Boolean {
    try {
        val connectivityManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun Activity.openAppSettings(requestCode: Int) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // A request code of zero or below starts the settings screen without waiting for a result.
    if (requestCode > 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * The market scheme is tried first. If no app handles it, ActivityNotFoundException triggers a
 * second launch with the web page of the same package id.
 */
fun Context.openPlayStoreListing() {
    val uri = Uri.parse("market://details?id=" + packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    )
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
            )
        )
    }
}

/**
 * The pager's inner RecyclerView is reached through reflection, and its private touch slop is
 * doubled. For example, 8 px becomes 16 px, so a drag must travel twice as far before paging
 * starts. Each further call doubles the value again, and a missing field throws
 * NoSuchFieldException.
 */
fun ViewPager2.doubleTouchSlop() {
    // "mRecyclerView" is the ViewPager2 field that holds its inner RecyclerView
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    (recyclerViewField[this] as RecyclerView).run {
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[this] as Int
        touchSlopField[this] = touchSlop * 2
    }
}

/**
 * The pager page that the system restored at [position] after a recreation, or null when there is
 * none. ViewPager2's FragmentStateAdapter adds the page at position i under the tag "f" + i; the
 * restored page is the one the pager shows, so a screen keeps it instead of building a new one.
 */
fun FragmentActivity.restoredPage(position: Int): Fragment? =
    supportFragmentManager.findFragmentByTag("f$position")

/**
 * Replaces each character found in AppState.sourceLetters() with the entry of arr at the same
 * index, keeps spaces and unmatched characters as they are, and returns AppState's shared builder.
 * With sources ["a","b"] and arr ["x","y"], "ab c" gives "xy c". The builder is cleared at the
 * start, so a later call overwrites the text a caller still holds.
 */
fun transliterate(randomName: String, arr: Array<String>): StringBuilder {
    AppState.transliteratedText().clear()
    var found: Boolean
    for (ch: Char in randomName) {
        found = false
        for (j: Int in AppState.sourceLetters().indices) {
            // The space test runs inside the letter loop. With no source letters the loop body
            // never runs, and a space is then appended by the not-found branch instead.
            if (ch.toString() == " ") {
                AppState.transliteratedText().append(" ")
                found = true
                break
            } else {
                if (ch.toString() == AppState.sourceLetters()[j]) {
                    AppState.transliteratedText().append(arr[j])
                    found = true
                    break
                }
            }
        }
        if (!found)
            AppState.transliteratedText().append(ch)
    }

    return AppState.transliteratedText()
}

fun Context.shareApp(shareText: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            shareText+"\n\n"+ "https://play.google.com/store/apps/details?id=" + packageName
        )
        setType("text/plain")
    }

    val shareIntent = Intent.createChooser(sendIntent, "Share")
    startActivity(shareIntent)
}

fun Activity.showKeyboard(view: View?) {
    val inputMethodManager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.showNotification(
    channelId: String,
    notificationId: Int,
    title: String,
    message: String,
    intent: Intent
) {
    val mNotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // The notification id is the request code, so each notification carries its own tap; a
    // later one under the same id takes its new extras through FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE
    // is required when targeting Android 12 and later.
    val contentIntent = PendingIntent.getActivity(
        this,
        notificationId,
        intent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmSound: Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val color = ContextCompat.getColor(this, R.color.colorPrimary)

    // Channels exist only from Android O. Creating one with an id that is already registered does
    // not change its importance, so repeating this on every call keeps the first settings. On
    // older versions the builder ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(
            channelId, getString(R.string.scheduled_notification),
            importance
        )
        mChannel.description = getString(R.string.scheduled_notification)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.BLUE
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)
        mNotificationManager.createNotificationChannel(mChannel)
    }


    val builder = NotificationCompat.Builder(this, channelId)
    builder.setSmallIcon(com.quaroria.autonickname.R.mipmap.ic_launcher_round)
    builder.setContentTitle(title)
        .setContentText(message)
    val bigTextStyle = NotificationCompat.BigTextStyle()
        .bigText(message)
    builder.setStyle(bigTextStyle)
    // Auto-cancel removes the notification once it is tapped. Because notify uses the same id as
    // the PendingIntent request code, a later call with that id replaces this notification.
    builder.setAutoCancel(true)
    builder.setSound(alarmSound)
    builder.setDefaults(NotificationCompat.DEFAULT_ALL)
    builder.setColor(color)
    builder.setContentIntent(contentIntent)
    mNotificationManager.notify(notificationId, builder.build())
}

/**
 * Starting from an index n, 'A' gets n, 'Z' gets n+25, 'a' gets n+26, 'z' gets n+51, '0' gets
 * n+52 and '9' gets n+61. The list is never cleared here, so a second call appends a further set.
 */
fun populateAlphabetIndex() {
    // The lowercase loop runs only when the uppercase loop reaches 'Z', and the digit loop only
    // when the lowercase loop reaches 'z'. This keeps the order uppercase, lowercase, digits, with
    // 62 entries per call, and advances the shared index by 62.
    for (i in 65..90) {
        AppState.alphabetIndexList().add(
            UniversalAlphabetIndexModel(
                i.toChar(), AppState.alphabetIndex()
            )
        )
        AppState.setAlphabetIndex(AppState.alphabetIndex() + 1)
        if (i == 90) {
            for (j in 97..122) {
                AppState.alphabetIndexList().add(
                    UniversalAlphabetIndexModel(
                        j.toChar(), AppState.alphabetIndex()
                    )
                )
                AppState.setAlphabetIndex(AppState.alphabetIndex() + 1)
                if (j == 122) {
                    for (k in 0..9) {
                        AppState.alphabetIndexList().add(
                            UniversalAlphabetIndexModel(
                                '0' + k,
                                AppState.alphabetIndex()
                            )
                        )
                        AppState.setAlphabetIndex(AppState.alphabetIndex() + 1)
                    }
                }
            }
        }
    }

}


fun Context.isInstalledFromStore(): Boolean {
    val validInstallers: ArrayList<String> = ArrayList(
        listOf(
            "com.android.vending",
            "com.google.android.feedback",
            "com.sec.android.app.samsungapps",
            "com.realmestore.app",
            "com.amazon.venezia",
            "vivo",
            "xiaomi" ,
            "com.heytap.market"
        )
    )

    return try {
        // From Android R, the installer is the package that started the install; earlier versions
        // use the older installer-name query.
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager?.getInstallSourceInfo(packageName)?.initiatingPackageName
        } else {
            packageManager?.getInstallerPackageName(packageName)
        }
        // Each entry is matched as a substring of the installer name, so "vivo" or "xiaomi"
        // accepts any installer whose name contains it. A null installer, as with sideloaded apps,
        // gives false, and so does an unknown package name.
        installer != null && validInstallers.any { it in installer }
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

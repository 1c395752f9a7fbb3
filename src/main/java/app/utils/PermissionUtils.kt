/*
 * Checks and requests runtime permissions through the AndroidX compat calls. hasPermissions is
 * true only when every listed permission is granted, and it is also true for an empty array.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The answer arrives later in the activity's onRequestPermissionsResult, carrying the same
     * requestCode.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

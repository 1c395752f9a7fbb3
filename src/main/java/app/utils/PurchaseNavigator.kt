/*
 * Builds AlertDialogs and a Toast on the given activity. No method returns a result; only
 * showConfirmDelete reports back, through its listener.
 */
package app.utils

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.interfaces.ConfirmDeleteListener
import com.quaroria.autonickname.R
import com.quaroria.autonickname.stubs.UpdateStandIn

/**
 * The dialogs and store checks the drawer and the saved list open.
 */
object PurchaseNavigator {
    /**
     * Shows an information dialog whose single OK button has a null listener, so it just dismisses
     * the dialog.
     */
    fun showNoInternetDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.no_internet_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Has the same one-button shape as the no-internet dialog, with the pending-purchase texts
     * instead.
     */
    fun showPurchasePendingDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.purchase_pending_title)
            .setMessage(R.string.purchase_pending_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** Asks the store's update service; it offers no update, which the user is told. */
    fun checkForUpdate(activity: Activity) {
        // The Toast appears only when UpdateStandIn reports no update; otherwise this method shows
        // nothing.
        if (!UpdateStandIn.isUpdateAvailable()) {
            Toast.makeText(activity, R.string.no_update_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Delete reports true and Cancel reports false. Closing the dialog any other way, such as with
     * back or a tap outside, leaves the listener uncalled, since AlertDialog is cancelable by
     * default.
     */
    fun showConfirmDelete(activity: Activity, listener: ConfirmDeleteListener) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.delete_title)
            .setMessage(R.string.delete_message)
            .setPositiveButton(R.string.delete) { _, _ -> listener.onDeleteConfirmed(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> listener.onDeleteConfirmed(false) }
            .show()
    }
}

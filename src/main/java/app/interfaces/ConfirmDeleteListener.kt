/*
 * Receives the delete dialog's answer: true for Delete, false for Cancel.
 */
package app.interfaces

interface ConfirmDeleteListener {
    fun onDeleteConfirmed(confirmed: Boolean)
}

/*
 * Row taps and long presses, each reported with the row's position.
 */
package app.interfaces

interface SavedNameListener {
    fun onNameClick(position: Int, text: String)
    fun onNameLongClick(position: Int)
}

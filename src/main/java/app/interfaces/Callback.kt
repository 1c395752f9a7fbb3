package app.interfaces

/** Taps in the name, symbol and style lists. */
interface Callback {
    fun onTextSelected(header: String, value: String)
    fun onStyleSelected(style: Array<String>, index: Int)
}

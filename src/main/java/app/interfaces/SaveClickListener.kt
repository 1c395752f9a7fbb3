/*
 * NicknameListFragment hands this to NicknameAdapter; after a rebuild, the host activity fills it.
 */
package app.interfaces

interface SaveClickListener {
    fun onClickToSave(text: String)
}

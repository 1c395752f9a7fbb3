package app.utils

import com.quaroria.autonickname.datalayers.models.UniversalAlphabetIndexModel

/**
 * Process-wide state shared by the generator screens.
 */
object AppState {
    private val transliterated = StringBuilder()
    private val letters: Array<String> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.toString() }.toTypedArray()
    private val alphabetIndexes = ArrayList<UniversalAlphabetIndexModel>()
    private var alphabetIndex = 0
    private val rogueNames = arrayOf("Rogue", "Blaze", "Storm", "Raven", "Viper", "Titan")
    private val empressNames = arrayOf("Empress", "Aurora", "Luna", "Siren", "Nova", "Ember")

    /** The builder that transliterate fills and returns. */
    @JvmStatic
    fun transliteratedText(): StringBuilder = transliterated

    /** The plain letters every style array is aligned with, index by index. */
    @JvmStatic
    fun sourceLetters(): Array<String> = letters

    @JvmStatic
    fun alphabetIndexList(): ArrayList<UniversalAlphabetIndexModel> = alphabetIndexes

    @JvmStatic
    fun alphabetIndex(): Int = alphabetIndex

    @JvmStatic
    fun setAlphabetIndex(index: Int) {
        alphabetIndex = index
    }

    /** Marks an intent that a notification built to reopen the app. */
    @JvmStatic
    fun splashExtraKey(): String = "fromNotification"

    /** Last names for boys' trending names. */
    @JvmStatic
    fun rogueNames(): Array<String> = rogueNames

    /** Last names for girls' trending names. */
    @JvmStatic
    fun empressNames(): Array<String> = empressNames
}

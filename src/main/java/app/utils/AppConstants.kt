package app.utils

/**
 * Intent keys and the word, symbol and style lists the generator screens draw from. Paired lists
 * (a sign and its matching sign, a sign name and its symbol) have equal lengths.
 */
object AppConstants {
    /** Extra holding the name typed on the main screen. */
    const val nameExtraKey = "extraName"

    /** Extra holding the nickname text handed to the save screen. */
    const val nicknameExtraKey = "extraNickname"

    /** Result code that turns the app-open ad off after a permission screen. */
    const val activityResultCode = 1001

    /** Text of the symbol entry that empties its side; the same as R.string.clear. */
    private const val CLEAR = "Clear"

    val boysNames = arrayOf("Liam", "Noah", "Ethan", "Leo", "Mason", "Kai", "Ryder", "Jax")
    val girlsNames = arrayOf("Emma", "Mia", "Zoe", "Luna", "Aria", "Ivy", "Nova", "Skye")
    val boysNicknames = arrayOf("Captain", "Shadow", "King", "Ace", "Hunter", "Wolf")
    val girlsNicknames = arrayOf("Queen", "Angel", "Pixie", "Star", "Diva", "Kitty")

    val gamingSigns = arrayOf("『", "【", "《", "「", "〖", "꧁")
    val gamingMatchingSigns = arrayOf("』", "】", "》", "」", "〗", "꧂")
    val fallbackGamingSigns = arrayOf("[", "(")
    val fallbackMatchingSigns = arrayOf("]", ")")

    val socialWords = arrayOf("vibes", "official", "daily", "world", "squad", "life")
    val socialSigns = arrayOf("✨", "💫", "🌸", "🔥", "🎧", "💎")

    val leadingSymbols = arrayOf(CLEAR, "★", "☆", "♛", "♕")
    val startSpecial = arrayOf("꧁", "『", "【", "«")
    val startExtra = arrayOf("•", "»", "✧")
    val endSpecial = arrayOf("꧂", "』", "】", "»")
    val endExtra = arrayOf("•", "«", "✧")

    fun getCommonSymbolsA() = arrayOf("♥", "♡", "❤")
    fun getCommonSymbolsB() = arrayOf("✿", "❀", "❁")
    fun getCommonSymbolsC() = arrayOf("☾", "☀", "☁")
    fun getCommonSymbolsD() = arrayOf("♪", "♫", "♬")
    fun getCommonSymbolsE() = arrayOf("⚡", "☠", "⚔")
    fun getCommonSymbolsF() = arrayOf("✔", "✘", "∞")

    val signNames = arrayOf("Aries", "Leo", "Libra", "Scorpio", "Pisces")
    val signSymbols = arrayOf("♈", "♌", "♎", "♏", "♓")

    /** Plain letters: transliterating with it leaves a name as it is. */
    val defaultFontStyles: Array<String> = AppState.sourceLetters()

    /** Every style the nickname, trending, random and symbol lists pick from; filled by MainActivity. */
    @JvmStatic
    val fontStyleList = ArrayList<Array<String>>()

    /** The styled name NicknameAdapter builds for the row it is binding. */
    @JvmStatic
    var styledName: StringBuilder = StringBuilder()

    val firstFontStyle = specialStyle1()
    val secondFontStyle = specialStyle2()
    val thirdFontStyle = specialStyle3()
    val fourthFontStyle = specialStyle4()
    val fifthFontStyle = specialStyle5()
    val sixthFontStyle = specialStyle6()
    val seventhFontStyle = specialStyle7()
    val eighthFontStyle = specialStyle8()
    val ninthFontStyle = specialStyle9()
    val tenthFontStyle = specialStyle10()
    val eleventhFontStyle = specialStyle11()
    val twelfthFontStyle = specialStyle12()
    val thirteenthFontStyle = specialStyle13()
    val fourteenthFontStyle = specialStyle14()
    val fifteenthFontStyle = specialStyle15()
    val sixteenthFontStyle = specialStyle16()
    val seventeenthFontStyle = specialStyle17()
    val eighteenthFontStyle = specialStyle18()
    val nineteenthFontStyle = specialStyle19()
    val twentiethFontStyle = fancyStyle2()
    val twentyFirstFontStyle = fancyStyle3()
    val twentySecondFontStyle = basicStyle3()
    val twentyThirdFontStyle = basicStyle4()
    val twentyFourthFontStyle = basicStyle6()
    val twentyFifthFontStyle = basicStyle7()

    fun clipboardLabel() = "nickname"

    /** Extra that sends the saved list back to the main screen on back. */
    fun openMainOnBackKey() = "openMainOnBack"
}

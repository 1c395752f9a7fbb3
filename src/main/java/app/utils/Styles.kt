/*
 * Builds the character tables for the name styles. Each table is an array whose index i stands for
 * entry i of AppState.sourceLetters(). rangeStyle works entries out from code-point bases,
 * markStyle appends combining marks to each character, and tableStyle reads the characters from
 * fixed strings. rangeStyle and markStyle map over sourceLetters, so their length always matches
 * it.
 */
package app.utils

// Every style is an array aligned index by index with AppState.sourceLetters() (a-z, A-Z, 0-9),
// built from Unicode letter blocks, small tables or combining marks.

private fun codePoint(cp: Int) = String(Character.toChars(cp))

/** Letters and digits from Unicode blocks in alphabet order; with no digit block, digits stay plain. */
private fun rangeStyle(lower: Int, upper: Int = lower, digits: Int = 0, holes: Map<Char, Int> = emptyMap()) =
    AppState.sourceLetters().map { letter ->
        val c = letter[0]
        // A hole is looked up before the case split, so it overrides a letter or a digit alike.
        // For example, in specialStyle2 'h' takes 0x210E instead of lower + 7.
        holes[c]?.let { codePoint(it) } ?: when (c) {
            in 'a'..'z' -> codePoint(lower + (c - 'a'))
            in 'A'..'Z' -> codePoint(upper + (c - 'A'))
            else -> if (digits == 0) letter else codePoint(digits + (c - '0'))
        }
    }.toTypedArray()

/** Each character followed by the given combining marks. */
private fun markStyle(marks: String) = AppState.sourceLetters().map { it + marks }.toTypedArray()

/** Letters from a 26-character table for both cases, digits from a 10-character one. */
private fun tableStyle(letters: String, digits: String = "0123456789"): Array<String> {
    // Splits by code point rather than by char, so a character above 0xFFFF, stored as a surrogate
    // pair, still fills a single entry.
    fun split(s: String) = s.codePoints().toArray().map { codePoint(it) }
    val table = split(letters)
    // The same letter table serves both a-z and A-Z, followed by the digits. The letters string
    // must hold exactly 26 code points and the digits string 10, or every later index shifts.
    return (table + table + split(digits)).toTypedArray()
}

/**
 * Each basicStyle keeps the plain character and appends the marks after it, digits included, so
 * "ab" becomes "a" + marks + "b" + marks.
 */
fun basicStyle1() = markStyle("\u0336")
fun basicStyle2() = markStyle("\u0338")
fun basicStyle3() = markStyle("\u0332")
fun basicStyle4() = markStyle("\u0333")
fun basicStyle5() = markStyle("\u0334")
fun basicStyle6() = markStyle("\u0305")
fun basicStyle7() = markStyle("\u0353\u033D")
fun basicStyle8() = markStyle("\u0315\u0321\u0358")
fun basicStyle9() = markStyle("\u030D\u0329\u0346\u0347")
fun basicStyle10() = markStyle("\u0489")

/**
 * Passes three bases: 'c' maps to 0x1D41A + 2, 'C' to 0x1D400 + 2, and '5' to 0x1D7CE + 5.
 */
fun specialStyle1() = rangeStyle(0x1D41A, 0x1D400, 0x1D7CE)
/**
 * Has no digit base, so digits stay plain; only 'h' is taken from its hole.
 */
fun specialStyle2() = rangeStyle(0x1D44E, 0x1D434, holes = mapOf('h' to 0x210E))
fun specialStyle3() = rangeStyle(0x1D482, 0x1D468)
fun specialStyle4() = rangeStyle(0x1D4EA, 0x1D4D0)
fun specialStyle5() = rangeStyle(0x1D586, 0x1D56C)
/**
 * The upper-case holes replace seven capitals that would otherwise come from 0x1D538 plus their
 * offset.
 */
fun specialStyle6() = rangeStyle(
    0x1D552, 0x1D538, 0x1D7D8,
    mapOf('C' to 0x2102, 'H' to 0x210D, 'N' to 0x2115, 'P' to 0x2119, 'Q' to 0x211A, 'R' to 0x211D, 'Z' to 0x2124)
)
fun specialStyle7() = rangeStyle(0x1D5BA, 0x1D5A0, 0x1D7E2)
fun specialStyle8() = rangeStyle(0x1D5EE, 0x1D5D4, 0x1D7EC)
fun specialStyle9() = rangeStyle(0x1D622, 0x1D608)
fun specialStyle10() = rangeStyle(0x1D656, 0x1D63C)
fun specialStyle11() = rangeStyle(0x1D68A, 0x1D670, 0x1D7F6)
fun specialStyle12() = rangeStyle(0xFF41, 0xFF21, 0xFF10)
/**
 * The '0' hole means the digit base itself is never used; '1' maps to 0x245F + 1.
 */
fun specialStyle13() = rangeStyle(0x24D0, 0x24B6, 0x245F, mapOf('0' to 0x24EA))
/**
 * Without an upper base, upper defaults to lower, so 'A' and 'a' give the same character. Digits
 * come from 0x2775, except '0'.
 */
fun specialStyle14() = rangeStyle(0x1F150, digits = 0x2775, holes = mapOf('0' to 0x24FF))
/**
 * Passes only one base, so both cases share it and digits stay plain.
 */
fun specialStyle15() = rangeStyle(0x1F130)
fun specialStyle16() = rangeStyle(0x1F170)
/**
 * Mapping '0' to its own code keeps zero plain while '1' through '9' come from 0x2473 + n.
 */
fun specialStyle17() = rangeStyle(0x249C, 0x1F110, 0x2473, mapOf('0' to '0'.code))
fun specialStyle18() = rangeStyle(
    0x1D4B6, 0x1D49C, holes = mapOf(
        'B' to 0x212C, 'E' to 0x2130, 'F' to 0x2131, 'H' to 0x210B, 'I' to 0x2110, 'L' to 0x2112,
        'M' to 0x2133, 'R' to 0x211B, 'e' to 0x212F, 'g' to 0x210A, 'o' to 0x2134
    )
)
fun specialStyle19() = rangeStyle(
    0x1D51E, 0x1D504, holes = mapOf('C' to 0x212D, 'H' to 0x210C, 'I' to 0x2111, 'R' to 0x211C, 'Z' to 0x2128)
)

/**
 * Only this table supplies its own digits, besides fancyStyle3; fancyStyle2 uses the plain digits
 * by default.
 */
fun fancyStyle1() = tableStyle("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz", "0ƖᄅƐㄣϛ9ㄥ86")
fun fancyStyle2() = tableStyle("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ")
fun fancyStyle3() = tableStyle("ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᑫʳˢᵗᵘᵛʷˣʸᶻ", "⁰¹²³⁴⁵⁶⁷⁸⁹")

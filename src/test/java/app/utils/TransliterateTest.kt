/*
 * Checks transliterate and the style tables it reads. marked wraps each source letter in angle
 * brackets, so every mapped character shows which index replaced it, while characters outside the
 * table pass through bare.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransliterateTest {
    private val marked = AppState.sourceLetters().map { "<$it>" }.toTypedArray()

    @Test
    fun restylesEachSourceLetterByItsIndexAndCopiesTheRest() {
        // The letters a and Z and the digit 0 are replaced by their wrapped entries. The space,
        // the ! and é are not source letters, so they are copied unchanged.
        assertEquals("<a><Z> <0>!é", transliterate("aZ 0!é", marked).toString())
    }

    @Test
    fun reusesOneSharedBuilderClearedOnEachCall() {
        val first = transliterate("ab", marked)
        val second = transliterate("c", marked)
        assertEquals("<c>", second.toString())
        // StringBuilder does not override equals, so this passes only if both calls return the
        // same instance. A caller must call toString before calling transliterate again.
        assertEquals(first, second)
    }

    @Test
    fun everyStyleHasAVisibleEntryForEachSourceLetter() {
        val styles = listOf(
            basicStyle1(), basicStyle2(), basicStyle3(), basicStyle4(), basicStyle5(), basicStyle6(),
            basicStyle7(), basicStyle8(), basicStyle9(), basicStyle10(), specialStyle1(), specialStyle2(),
            specialStyle3(), specialStyle4(), specialStyle5(), specialStyle6(), specialStyle7(),
            specialStyle8(), specialStyle9(), specialStyle10(), specialStyle11(), specialStyle12(),
            specialStyle13(), specialStyle14(), specialStyle15(), specialStyle16(), specialStyle17(),
            specialStyle18(), specialStyle19(), fancyStyle1(), fancyStyle2(), fancyStyle3()
        )
        val letters = AppState.sourceLetters()
        for (style in styles) {
            assertEquals(letters.size, style.size)
            // Nearly every letter changes (a few read the same upside down); digits may stay plain.
            assertTrue(letters.indices.count { letters[it][0].isLetter() && letters[it] != style[it] } >= 46)
        }
        // No two styles may be identical when their entries are joined into one string.
        assertEquals(styles.size, styles.map { it.joinToString("") }.toSet().size)
    }
}

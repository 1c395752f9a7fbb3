/*
 * Checks that populateAlphabetIndex appends A–Z, a–z and then 0–9 to the shared list. These are 26
 * + 26 + 10 = 62 entries, positioned from AppState's prior index upward.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class AlphabetIndexTest {
    @Test
    fun digitsFollowTheLettersAsTheirOwnCharactersEachAtTheNextIndex() {
        val list = AppState.alphabetIndexList()
        val from = list.size
        val start = AppState.alphabetIndex()
        populateAlphabetIndex()
        val added = list.subList(from, list.size)
        assertEquals((('A'..'Z') + ('a'..'z') + ('0'..'9')).joinToString(""), added.map { it.value }.joinToString(""))
        assertEquals((start until start + 62).toList(), added.map { it.pos })
    }
}

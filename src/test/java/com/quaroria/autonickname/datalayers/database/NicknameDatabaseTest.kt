/*
 * Robolectric test of the nickname DAO: two inserted rows get ids 1 and 2 in insertion order, and
 * deleting the first by id leaves only the second.
 */
package com.quaroria.autonickname.datalayers.database

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NicknameDatabaseTest {
    @Test
    fun addsReadsAndDeletesNicknames() {
        val dao = NicknameDatabase.getInstance(RuntimeEnvironment.getApplication()).nicknameDao()
        dao.addNickname(SavedNameDbModel(value = "Ace"))
        dao.addNickname(SavedNameDbModel(value = "Nova"))
        val rows = dao.getAllNicknames()
        assertEquals(listOf(1 to "Ace", 2 to "Nova"), rows.map { it.id to it.value })

        // Deletion takes the id, not the row object.
        dao.deleteNickname(rows[0].id)
        assertEquals(listOf(2 to "Nova"), dao.getAllNicknames().map { it.id to it.value })
    }
}

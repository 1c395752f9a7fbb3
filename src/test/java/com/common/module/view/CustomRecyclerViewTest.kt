/*
 * Checks that CustomRecyclerView swaps visibility with its empty view as the adapter's item count
 * changes. The empty view is set before an adapter with no rows, so attaching the adapter must
 * already show the empty view and hide the list. One row added through setNicknames must flip
 * both.
 */
package com.common.module.view

import android.view.View
import android.widget.LinearLayout
import app.interfaces.SaveClickListener
import com.quaroria.autonickname.datalayers.models.NicknamesModel
import nicknames.ui.NicknameAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomRecyclerViewTest {
    @Test
    fun showsItsEmptyViewOnlyWhileTheAdapterHasNoItems() {
        val context = RuntimeEnvironment.getApplication()
        val list = CustomRecyclerView(context)
        val empty = LinearLayout(context)
        val names = ArrayList<NicknamesModel>()
        val adapter = NicknameAdapter(context, names, object : SaveClickListener {
            override fun onClickToSave(text: String) {}
        })
        list.setEmptyView(empty)
        list.adapter = adapter
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)

        // One row is enough to cross from empty to non-empty.
        names.add(NicknamesModel("", "Ann", "", arrayOf()))
        adapter.setNicknames(names)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(View.VISIBLE, list.visibility)
    }
}

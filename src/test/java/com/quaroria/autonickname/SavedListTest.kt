/*
 * Robolectric tests of saving a nickname and working with the saved list. saveTrendingRow walks
 * the screens as a user would, following each started intent from the main screen through trending
 * and the save screen to the saved list, and returns the saved text with that list. The tests then
 * check the database and the rows, copying, selection, sharing, confirmed deletion, the grid
 * toggle and what back does.
 */
package com.quaroria.autonickname

import android.app.Activity
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.Intent
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.quaroria.autonickname.activities.AutoGenerateActivity
import com.quaroria.autonickname.activities.MainActivity
import com.quaroria.autonickname.activities.SaveNicknameActivity
import com.quaroria.autonickname.activities.SavedListActivity
import com.quaroria.autonickname.activities.TrendingNameActivity
import com.quaroria.autonickname.datalayers.database.NicknameDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SavedListTest {
    /**
     * Gives each test an empty nickname database, so stored() starts with no rows.
     */
    @get:Rule
    val freshApp = FreshApp()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the database directly, in the order the DAO returns rows.
     */
    private fun stored() = NicknameDatabase.getInstance(context).nicknameDao().getAllNicknames().map { it.value }

    /** From the main screen: trending, a tap on row [row], then save; returns the saved list it opens. */
    private fun saveTrendingRow(main: MainActivity, row: Int): Pair<String, SavedListActivity> {
        main.binding.trendingNamesImage.performClick()
        val trending = main.follow<TrendingNameActivity>()
        // Idles the main looper until all 200 trending rows are in the adapter.
        waitUntil { trending.binding.rvTrendingNames.adapter?.itemCount == 200 }
        // Read before the tap so the save screen's text can be compared with it.
        val text = trending.binding.rvTrendingNames.rowText(row)
        trending.binding.rvTrendingNames.tapRow(row)
        val save = trending.follow<SaveNicknameActivity>()
        assertEquals(text, save.binding.tvNickname.text.toString())
        save.binding.tvSave.performClick()
        return text to save.follow<SavedListActivity>()
    }

    @Test
    fun aTappedResultSavedOnTheSaveScreenAppearsInTheSavedList() {
        val (text, list) = saveTrendingRow(startMain(), 0)
        assertEquals(listOf(text), stored())
        waitUntil { list.binding.rvSavedList.adapter?.itemCount == 1 }
        assertEquals(text, list.binding.rvSavedList.rowText(0))
    }

    @Test
    fun theListCopiesSelectsSharesAndDeletesAfterConfirm() {
        val main = startMain()
        // Both saves start from the same main screen; each opens its own saved list, and only the
        // second list is kept.
        val (first, _) = saveTrendingRow(main, 0)
        val (second, list) = saveTrendingRow(main, 1)
        val rows = list.binding.rvSavedList
        waitUntil { rows.adapter?.itemCount == 2 }
        // The newest save is shown first.
        assertEquals(listOf(second, first), listOf(rows.rowText(0), rows.rowText(1)))

        // A plain tap on the older row copies its text to the clipboard.
        rows.tapRow(1)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(first, clipboard.primaryClip!!.getItemAt(0).text.toString())

        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // A long press enters selection mode, which shows the selection actions.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals(View.VISIBLE, list.binding.toolbar.llTbSelectionActions.visibility)
        list.binding.toolbar.ivTbSelectAll.performClick()
        // createdFromResId shows that the select-all icon switched to its selected drawable.
        assertEquals(R.drawable.ic_square_selected, shadowOf(list.binding.toolbar.ivTbSelectAll.drawable).createdFromResId)

        // A sharing app for the list's send intent to resolve to.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "Share" } })
        // Share is expected to start a chooser whose EXTRA_INTENT is the send intent, with both
        // names in its text.
        list.binding.toolbar.ivTbShare.performClick()
        val chooser = list.nextIntent()!!
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains(first) && shared.contains(second))

        // Delete opens a confirmation dialog, whose positive button is then pressed.
        list.binding.toolbar.ivTbDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper until the database holds no rows.
        waitUntil { stored().isEmpty() }
        assertEquals(0, rows.adapter?.itemCount)
        // An empty list shows the generate button instead.
        assertEquals(View.VISIBLE, list.binding.rlGenerateBtn.visibility)

        list.binding.rlSavedAutoBg.performClick()
        assertEquals("John", list.follow<AutoGenerateActivity>().binding.tvName.text.toString())
    }

    @Test
    fun gridToggleFlipsTheSpanAndBackWithTheFlagGoesToMain() {
        val (_, list) = saveTrendingRow(startMain(), 0)
        val layout = list.binding.rvSavedList.layoutManager as GridLayoutManager
        list.binding.toolbar.ivTbGridChange.performClick()
        // One toggle leaves a single column.
        assertEquals(1, layout.spanCount)

        // Back from the list is expected to open the main screen rather than just finish.
        list.onBackPressed()
        val intent = list.nextIntent()!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun backFirstClearsASelection() {
        val (_, list) = saveTrendingRow(startMain(), 0)
        val rows = list.binding.rvSavedList
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // With a row selected, back only clears the selection: no activity starts and the list
        // does not finish.
        list.onBackPressed()
        assertEquals(View.GONE, list.binding.toolbar.llTbSelectionActions.visibility)
        assertEquals(null, list.nextIntent())
        assertEquals(false, (list as Activity).isFinishing)
    }
}

/*
 * Checks under Robolectric that one toolbar tap switches every tab of a list screen between grid
 * and list, and that the nickname adapter puts new rows first. Each screen test waits until all of
 * its tab fragments have views, then reads the span count of every tab's grid, so a tab that
 * missed the tap shows up as a mismatch.
 */
package app.fragments

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interfaces.Callback
import app.utils.AppConstants
import app.utils.specialStyle1
import com.quaroria.autonickname.R
import com.quaroria.autonickname.activities.AutoGenerateActivity
import com.quaroria.autonickname.activities.RandomNamesActivity
import com.quaroria.autonickname.datalayers.models.NicknamesModel
import com.quaroria.autonickname.waitUntil
import nicknames.ui.NicknameListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListFragmentsTest {
    /**
     * This is true only when styles() found the shared list empty. noStyles checks it, so a list
     * that something else filled is left as it was found.
     */
    private var styleAdded = false

    @Before
    fun styles() {
        // MainActivity fills the shared style list; these screens are started here without it.
        styleAdded = AppConstants.fontStyleList.isEmpty()
        if (styleAdded) AppConstants.fontStyleList.add(specialStyle1())
    }

    /** Empties the list again, as MainActivity fills it only when it is empty. */
    @After
    fun noStyles() {
        if (styleAdded) AppConstants.fontStyleList.clear()
    }

    /**
     * Maps each fragment to the span count of its recyclerView grid. In the assertions, 2 means
     * grid and 1 means list.
     */
    private fun spans(fragments: List<androidx.fragment.app.Fragment>) =
        fragments.map { (it.requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as GridLayoutManager).spanCount }

    /**
     * Reads, through the Robolectric shadow, the resource id the drawable was loaded from, so
     * icons are compared by id.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun nicknameListGridToggleFlipsEveryTabAndTheIcon() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoGenerateActivity::class.java)
            .putExtra(AppConstants.nameExtraKey, "Ann")
        val activity = Robolectric.buildActivity(AutoGenerateActivity::class.java, intent).setup().get()
        // Waits for all three NicknameListFragment tabs to have views, because requireView throws
        // for a fragment that has none yet.
        waitUntil { activity.supportFragmentManager.fragments.count { it is NicknameListFragment && it.view != null } == 3 }
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<NicknameListFragment>()
        assertEquals(listOf(2, 2, 2), spans(tabs))

        // The first tap takes every tab from 2 spans to 1 and sets the list icon. The second tap
        // reverses both.
        activity.binding.toolbar.ivTbGridChange.performClick()
        assertEquals(listOf(1, 1, 1), spans(tabs))
        assertEquals(R.drawable.ic_tb_list, iconOf(activity.binding.toolbar.ivTbGridChange))

        activity.binding.toolbar.ivTbGridChange.performClick()
        assertEquals(listOf(2, 2, 2), spans(tabs))
        assertEquals(R.drawable.ic_tb_grid, iconOf(activity.binding.toolbar.ivTbGridChange))
    }

    @Test
    fun nameListGridToggleFlipsEveryTabAndTheIcon() {
        val activity = Robolectric.buildActivity(RandomNamesActivity::class.java).setup().get()
        // This screen has two NameListFragment tabs, so one tap should drop both to a single span.
        waitUntil { activity.supportFragmentManager.fragments.count { it is NameListFragment && it.view != null } == 2 }
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<NameListFragment>()

        activity.binding.toolbarActivity.ivTbGridChange.performClick()
        assertEquals(listOf(1, 1), spans(tabs))
        assertEquals(R.drawable.ic_tb_list, iconOf(activity.binding.toolbarActivity.ivTbGridChange))
    }

    @Test
    fun addNicknamePutsTheNewRowFirst() {
        // The adapter gets this same list holding only Old. addNickname must insert at index 0, so
        // the caller's list reads New, Old and itemCount becomes 2.
        val names = arrayListOf(NicknamesModel("", "Old", "", AppConstants.defaultFontStyles))
        val adapter = NicknameListAdapter(RuntimeEnvironment.getApplication(), names, "header", object : Callback {
            override fun onTextSelected(header: String, value: String) {}
            override fun onStyleSelected(style: Array<String>, index: Int) {}
        })
        adapter.addNickname(NicknamesModel("", "New", "", AppConstants.defaultFontStyles))
        assertEquals(listOf("New", "Old"), names.map { it.name })
        assertEquals(2, adapter.itemCount)
    }
}

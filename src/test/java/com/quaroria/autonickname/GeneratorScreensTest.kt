/*
 * Drives each generator screen as a user would: type a name on MainActivity, tap a card, and
 * follow the intent Main started. The FreshApp rule wraps every test. styled renders a name in
 * every shared style, so a row can be matched whatever style a tab uses. The screens fill their
 * lists asynchronously, so tests wait on counts, or join private jobs read by reflection, before
 * reading rows.
 */
package com.quaroria.autonickname

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppConstants
import app.utils.basicStyle1
import app.utils.fancyStyle1
import app.utils.specialStyle1
import app.utils.transliterate
import com.quaroria.autonickname.activities.AutoGenerateActivity
import com.quaroria.autonickname.activities.MainActivity
import com.quaroria.autonickname.activities.RandomNamesActivity
import com.quaroria.autonickname.activities.SaveNicknameActivity
import com.quaroria.autonickname.activities.StylistTextActivity
import com.quaroria.autonickname.activities.TrendingNameActivity
import com.quaroria.autonickname.activities.WithSymbolActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneratorScreensTest {
    @get:Rule
    val freshApp = FreshApp()

    /**
     * Returns one string per entry of fontStyleList, for example 25 renderings of the name when
     * the list holds 25 styles.
     */
    private fun styled(name: String) = AppConstants.fontStyleList.map { transliterate(name, it).toString() }

    @Test
    fun autoGenerateShowsThreeTabsAroundTheNameAndRegeneratesForGender() {
        val main = startMain()
        // The spaces around the name are trimmed before it reaches the next screen, so tvName
        // reads Ann.
        main.binding.edtName.setText("  Ann ")
        main.binding.starsBgLayout.performClick()
        val auto = main.follow<AutoGenerateActivity>()
        assertEquals("Ann", auto.binding.tvName.text.toString())

        val tabs = auto.tabLists(3)
        // All three tabs must reach 202 rows before any first row is read.
        waitUntil { tabs.all { it.adapter?.itemCount == 202 } }
        assertEquals(listOf("Trending", "Gaming", "Social"), (0..2).map { auto.binding.tabLayout.getTabAt(it)!!.text })
        val names = styled("Ann")
        // Every tab's first row contains the name in one of the shared styles. Before any gender
        // tap, the first tab's first row begins with one of boysNicknames.
        tabs.forEach { tab -> assertTrue(names.any { tab.rowText(0).contains(it) }) }
        assertTrue(AppConstants.boysNicknames.any { tabs[0].rowText(0).startsWith(it) })

        // Quick gender taps: each tab ends with the last tap's 202 names.
        repeat(3) {
            auto.binding.toolbar.ivTbFemale.performClick()
            auto.binding.toolbar.ivTbMale.performClick()
        }
        auto.binding.toolbar.ivTbFemale.performClick()
        // loadJob is private and read by reflection. Once the job from the final female tap
        // completes, every tab must hold 202 rows, and the first tab must eventually lead with a
        // girls' nickname rather than a result from an earlier male tap.
        val loadJob = AutoGenerateActivity::class.java.getDeclaredField("loadJob").apply { isAccessible = true }
        waitUntil { (loadJob.get(auto) as Job).isCompleted }
        assertEquals(listOf(202, 202, 202), tabs.map { it.adapter?.itemCount })
        waitUntil { AppConstants.girlsNicknames.any { tabs[0].rowText(0).startsWith(it) } }

        // A spaces-only pen edit falls back to the default name.
        auto.binding.ivEditPen.performClick()
        auto.binding.edtEditName.setText("   ")
        // The second pen tap commits the edit. A blank entry sets tvName to R.string.john, and the
        // first tab reloads with that name.
        auto.binding.ivEditPen.performClick()
        val john = auto.getString(R.string.john)
        assertEquals(john, auto.binding.tvName.text.toString())
        waitUntil { tabs[0].adapter?.itemCount == 202 && styled(john).any { tabs[0].rowText(0).contains(it) } }
    }

    @Test
    fun stylishTextRendersTheNameInEveryStyleAndReRendersAnEdit() {
        val main = startMain()
        main.binding.edtName.setText("Ann")
        main.binding.stylistBgLayout.performClick()
        val stylist = main.follow<StylistTextActivity>()

        val tabs = stylist.tabLists(3)
        // The counts 10, 19 and 3 equal the numbers of basicStyle, specialStyle and fancyStyle
        // tables listed in TransliterateTest, one row per style.
        assertEquals(listOf(10, 19, 3), tabs.map { it.adapter?.itemCount })
        // Each tab's first row is the name in the first style of that tab's group.
        assertEquals(
            listOf(basicStyle1(), specialStyle1(), fancyStyle1()).map { transliterate("Ann", it).toString() },
            tabs.map { it.rowText(0) }
        )

        // The first pen tap opens the editor and the second applies it. The first tab re-renders
        // asynchronously, hence the wait on its first row.
        stylist.binding.ivEditPen.performClick()
        stylist.binding.edtEditName.setText("Bob")
        stylist.binding.ivEditPen.performClick()
        waitUntil { tabs[0].rowText(0) == transliterate("Bob", basicStyle1()).toString() }
        assertEquals("Bob", stylist.binding.tvName.text.toString())
    }

    @Test
    fun withSymbolBuildsStartNameEndAndHandsTheTextOn() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first Main fills the shared style list to at least 25 entries before it is torn
        // down.
        waitUntil { AppConstants.fontStyleList.size >= 25 }
        // Main is created a second time, as after a save, the first one closed as CLEAR_TOP closes it.
        first.pause().stop().destroy()
        val main = startMain()
        // fontStyleJob is private and read by reflection. Joining it ensures the second Main has
        // finished its own style work, so the style tab counts 25.
        val styleJob = MainActivity::class.java.getDeclaredField("fontStyleJob").apply { isAccessible = true }
        runBlocking { (styleJob.get(main) as Job).join() }
        main.binding.edtName.setText("Ann")
        main.binding.symbolBgLayout.performClick()
        val symbol = main.follow<WithSymbolActivity>()
        val (startList, style, endList) = symbol.tabLists(3)
        // Row 0 of the start list is the Clear entry.
        assertEquals("Clear", startList.rowText(0))
        assertEquals(25, style.adapter?.itemCount)

        // Choosing start row 1 and end row 2 builds the text as start symbol, space, name, space,
        // end symbol.
        startList.tapRow(1)
        endList.tapRow(2)
        val star = startList.rowText(1)
        val end = endList.rowText(2)
        assertEquals("$star Ann $end", symbol.binding.tvName.text.toString())

        // Clear removes only the start symbol and keeps its separating space, so the text begins
        // with a space.
        startList.tapRow(0)
        assertEquals(" Ann $end", symbol.binding.tvName.text.toString())

        // Choosing style row 0 restyles only the name with fontStyleList[0]. Both spaces and the
        // end symbol stay.
        style.tapRow(0)
        val restyled = transliterate("Ann", AppConstants.fontStyleList[0]).toString()
        assertEquals(" $restyled $end", symbol.binding.tvName.text.toString())

        // The generator button passes the whole composed text, leading space included, to
        // SaveNicknameActivity.
        symbol.binding.tvGenerator.performClick()
        val save = symbol.follow<SaveNicknameActivity>()
        assertEquals(" $restyled $end", save.binding.tvNickname.text.toString())
    }

    /** Opens [T] from [card] on Main, lets its [tabs] pages show, then recreates it as a rotation does. */
    private inline fun <reified T : FragmentActivity> recreated(main: MainActivity, card: View, tabs: Int): Pair<T, List<RecyclerView>> {
        // The card tap only records an intent. A controller is built here from that intent so that
        // recreate can be called on it.
        card.performClick()
        val controller = Robolectric.buildActivity(T::class.java, main.nextIntent()).setup()
        controller.get().tabLists(tabs)
        // recreate returns a new activity instance. Its tab lists are fetched again, because the
        // earlier lists belong to the destroyed instance.
        val again = controller.recreate().get()
        return again to again.tabLists(tabs)
    }

    @Test
    fun eachTabbedScreenShowsAndUpdatesItsPagesAfterRecreation() {
        val main = startMain()
        main.binding.edtName.setText("Ann")
        // After recreation, the stylist tabs still hold 10, 19 and 3 rows, and a pen edit still
        // re-renders the first tab.
        val (stylist, styleTabs) = recreated<StylistTextActivity>(main, main.binding.stylistBgLayout, 3)
        assertEquals(listOf(10, 19, 3), styleTabs.map { it.adapter?.itemCount })
        stylist.binding.ivEditPen.performClick()
        stylist.binding.edtEditName.setText("Bob")
        stylist.binding.ivEditPen.performClick()
        waitUntil { styleTabs[0].rowText(0) == transliterate("Bob", basicStyle1()).toString() }

        val (symbol, symbolTabs) = recreated<WithSymbolActivity>(main, main.binding.symbolBgLayout, 3)
        // The recreated symbol screen's middle tab still holds 25 styles. With no end symbol
        // chosen, the text ends in the trailing space.
        assertEquals(25, symbolTabs[1].adapter?.itemCount)
        symbolTabs[0].tapRow(1)
        assertEquals("${symbolTabs[0].rowText(1)} Ann ", symbol.binding.tvName.text.toString())

        val (auto, autoTabs) = recreated<AutoGenerateActivity>(main, main.binding.starsBgLayout, 3)
        auto.binding.toolbar.ivTbFemale.performClick()
        // After recreation, a female tap still reloads the first tab with 202 rows led by a girls'
        // nickname.
        waitUntil { autoTabs[0].adapter?.itemCount == 202 && AppConstants.girlsNicknames.any { autoTabs[0].rowText(0).startsWith(it) } }

        // After recreation, the generate button still adds a fifth row to the first tab.
        val (random, randomTabs) = recreated<RandomNamesActivity>(main, main.binding.randomImage, 2)
        random.binding.moreRandomNamesText.performClick()
        waitUntil { randomTabs[0].adapter?.itemCount == 5 }
    }

    @Test
    fun trendingShowsTwoHundredNamesAndTheGridToggleFlipsTheSpan() {
        val main = startMain()
        main.binding.trendingNamesImage.performClick()
        val trending = main.follow<TrendingNameActivity>()
        // The 200 trending names arrive asynchronously. The grid starts at 2 spans, and one toggle
        // tap drops it to 1 and shows the list icon.
        waitUntil { trending.binding.rvTrendingNames.adapter?.itemCount == 200 }
        val layout = trending.binding.rvTrendingNames.layoutManager as GridLayoutManager
        assertEquals(2, layout.spanCount)

        trending.binding.toolbar.ivTbGridChange.performClick()
        assertEquals(1, layout.spanCount)
        assertEquals(R.drawable.ic_tb_list, shadowOf(trending.binding.toolbar.ivTbGridChange.drawable).createdFromResId)
    }

    @Test
    fun randomNamesAddsOneNameToTheCurrentTabPerGenerate() {
        val main = startMain()
        main.binding.randomImage.performClick()
        val random = main.follow<RandomNamesActivity>()
        val tabs = random.tabLists(2)
        // Each tab starts with 4 names, and each generate tap adds one name to the selected tab
        // only.
        assertEquals(listOf(4, 4), tabs.map { it.adapter?.itemCount })

        random.binding.moreRandomNamesText.performClick()
        waitUntil { tabs[0].adapter?.itemCount == 5 }

        random.binding.tabLayout.getTabAt(1)!!.select()
        // Waiting until the pager reaches page 1 makes the next tap target the second tab. The
        // first tab must stay at 5.
        waitUntil { random.binding.vpCategoryPager.currentItem == 1 }
        random.binding.moreRandomNamesText.performClick()
        waitUntil { tabs[1].adapter?.itemCount == 5 }
        assertEquals(5, tabs[0].adapter?.itemCount)
    }
}

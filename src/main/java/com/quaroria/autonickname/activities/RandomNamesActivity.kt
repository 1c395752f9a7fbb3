/*
 * Shows generated nicknames in two swipeable tabs, a styled list and a plain list, and opens a
 * save screen for a tapped name. On creation it loads ads, sets up the toolbar and click
 * listeners, then builds four names per list in a main-thread coroutine. Only after that does it
 * create the two list fragments and the pager. Later builds read isMale, tabIndex and isFirstPage,
 * which the gender buttons and the page-scroll callback keep current, and append one name to the
 * fragment of the current tab. currentName, signIndex and nameBuilder are scratch state shared by
 * every build.
 */
package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaroria.autonickname.R
import app.databinding.ActivityRandomNamesBinding
import com.quaroria.autonickname.datalayers.models.NicknamesModel
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import nicknames.ui.NicknameFragmentAdapter
import app.fragments.NameListFragment
import app.interfaces.ActivityHost
import app.interfaces.Callback
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.restoredPage
import app.utils.doubleTouchSlop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RandomNamesActivity : BaseActivity<ActivityRandomNamesBinding>(ActivityRandomNamesBinding::inflate),
    ActivityHost, OnAdLoaded, View.OnClickListener, Callback{

    /**
     * Position in signSymbols paired with currentName: it is the index of currentName in
     * signNames, so the two lists are matched by position.
     */
    private var signIndex = 0
    private var job: Job? = null
    private var pagerAdapter: NicknameFragmentAdapter? = null
    private var stylistFragment: NameListFragment? = null
    private var normalFragment: NameListFragment? = null
    /**
     * Both tabIndex and isFirstPage mirror the pager position set in onPageScrolled, where 0 is
     * the stylist page.
     */
    private var tabIndex = 0
    private var isMale = true
    /**
     * Prefix for stylist names, set by pickRandomName or to a single space when off the first
     * page.
     */
    private var currentName = ""
    private var isFirstPage = true
    private var nameBuilder: StringBuilder = StringBuilder()
    /**
     * Filled once by createFragments, stylist first and then normal, and handed to the adapter in
     * that order.
     */
    private val fragments = arrayListOf<Fragment>()
    private val stylistNames = arrayListOf<NicknamesModel>()
    private val normalNames = arrayListOf<NicknamesModel>()

    private fun setTabText(list : ArrayList<String>, tab: TabLayout.Tab, i: Int) {
        tab.text = list[i]
    }

    override fun getAdListener(): ActivityHost? = this

    override fun onStyleSelected(style: Array<String>, index: Int) {

    }

    /**
     * Ads and listeners are set before any names exist; the pager is only built once the coroutine
     * in addDefaultDataInList reaches createFragments.
     */
    private fun init() {
        loadAds()
        setUpToolbar()
        setClickListeners()
        addDefaultDataInList()
    }

    // Builds four initial names for each tab, then sets up the tabs, all on the main thread
    private fun addDefaultDataInList() {
        // The scope is not tied to the lifecycle, so stopping it relies on the cancel in
        // onDestroy. Names are built on the main thread, one build at a time, because every build
        // shares nameBuilder, currentName and signIndex.
        job = CoroutineScope(Dispatchers.Main).launch {
            for (i in 0 until 4) {
                nameBuilder.clear()
                pickRandomName()
                val name = if (isMale){
                    if (AppConstants.boysNames.isEmpty()) getString(R.string.default_boys_name) else AppConstants.boysNames.random()
                }else{
                    if(AppConstants.girlsNames.isEmpty()) getString(R.string.default_girl_name) else AppConstants.girlsNames.random()
                }
                nameBuilder.append(name)
                // Example: if signNames has ten entries and signSymbols eight, a pick at index 9
                // is reset to 0 here, and that reset value stays in signIndex.
                if (signIndex >= AppConstants.signSymbols.size){
                    signIndex = 0
                }
                stylistNames.add(
                    NicknamesModel(
                        currentName, nameBuilder.toString(), AppConstants.signSymbols[signIndex],
                        AppConstants.fontStyleList.random()
                    )
                )
                // The normal entry reuses the same built name, with a blank prefix and sign and
                // the default fonts, so both lists start from the same four base names.
                normalNames.add(NicknamesModel(
                    getString(R.string.blank_space), nameBuilder.toString(), getString(R.string.blank_space), AppConstants.defaultFontStyles
                ))
            }
            withContext(Dispatchers.Main){
                createFragments()
            }
        }
    }

    private fun setClickListeners() {
        binding.moreRandomNamesText.setOnClickListener(this)
        binding.toolbarActivity.ivTbFemale.setOnClickListener(this)
        binding.toolbarActivity.ivTbMale.setOnClickListener(this)
        binding.toolbarActivity.ivTbBack.setOnClickListener(this)
        binding.toolbarActivity.ivTbGridChange.setOnClickListener(this)
    }

    private fun setUpToolbar(){
        binding.toolbarActivity.tvToolbarTitle.text = getString(R.string.random_names)
    }

    private fun pickRandomName(){
        currentName = AppConstants.signNames.random()
        signIndex = findSignIndex(currentName)
    }

    /**
     * On the stylist page a fresh sign name and its index are drawn. On any other page the prefix
     * becomes a space and signIndex 0; setDataInList does not read them there, because it fills
     * that entry with blanks.
     */
    private fun generateNames(){
        if (isFirstPage){
            pickRandomName()
        }else{
            currentName = " "
            signIndex = 0
        }
        setDataInList()
    }

    /**
     * Returns the position of the name in signNames, or 0 when that list is empty; callers pass a
     * name drawn from the same list, so indexOf finds it.
     */
    private fun findSignIndex(specification : String): Int {
        return if (AppConstants.signNames.isNotEmpty()) {
            AppConstants.signNames.indexOf(specification)
        }else {
            0
        }
    }

    private fun loadAds() {
        ActivityHelper.loadBannerAd(this, binding.adsLayout.adContainer)
        ActivityHelper.loadInterstitial(this)
    }

    /**
     * Builds one name on the main thread, like the initial ones, and appends it to the fragment
     * of the current tab.
     */
    private fun setDataInList() {
        job = CoroutineScope(Dispatchers.Main).launch {
            nameBuilder.clear()

            val name = if (isMale){
                if (AppConstants.boysNames.isEmpty()) getString(R.string.default_boys_name) else AppConstants.boysNames.random()
            }else{
                if(AppConstants.girlsNames.isEmpty()) getString(R.string.default_girl_name) else AppConstants.girlsNames.random()
            }
            nameBuilder.append(name)

            // tabIndex chooses both the kind of entry and, further down, the fragment it goes to.
            // Both reads happen in the same coroutine on the main thread, so the entry matches its
            // page.
            val randomNames = if (tabIndex == 0) {
                NicknamesModel(
                    currentName, nameBuilder.toString(), if (AppConstants.signSymbols.isNotEmpty()) {
                        // Unlike the initial build, an out-of-range index falls back to the first
                        // symbol without changing signIndex.
                        if (signIndex >= AppConstants.signSymbols.size){
                            AppConstants.signSymbols[0]
                        }else {
                            AppConstants.signSymbols[signIndex]
                        }
                    }
                    else {
                        getString(R.string.defaultSign)
                    }, AppConstants.fontStyleList.random()
                )
            } else {
                NicknamesModel(getString(R.string.blank_space), nameBuilder.toString(), getString(R.string.blank_space),
                    if (AppConstants.defaultFontStyles.isNotEmpty()){
                        AppConstants.defaultFontStyles
                    }else{
                        // Used only when defaultFontStyles is empty: nine font-style strings taken
                        // from resources.
                        arrayOf(getString(R.string.a), getString(R.string.b),
                            getString(R.string.c), getString(R.string.d), getString(R.string.e), getString(R.string.f),
                            getString(R.string.g), getString(R.string.h), getString(R.string.i))
                    })
            }
            withContext(Dispatchers.Main){
                if (tabIndex == 0){
                    stylistFragment?.addNickname(randomNames)
                }else{
                    normalFragment?.addNickname(randomNames)
                }
            }
        }
    }

    private fun createFragments() {
        // Adding stylist before normal keeps the fragment order matching the tab titles.
        // After a recreation the pages that the system restored are kept, so new names reach them.
        if (stylistNames.isNotEmpty()) {
            stylistFragment = restoredPage(0) as? NameListFragment
                ?: NameListFragment.newInstance(stylistNames, this, getString(R.string.stylist), this)
        }
        if (normalNames.isNotEmpty()) {
            normalFragment = restoredPage(1) as? NameListFragment
                ?: NameListFragment.newInstance(normalNames, this, getString(R.string.normal), this)
        }
        stylistFragment?.let {
            fragments.add(it)
        }
        normalFragment?.let {
            fragments.add(it)
        }
        setUpViewPager()
    }

    private fun setUpViewPager() {
        val tabList = arrayListOf(
            getString(R.string.stylist),
            getString(R.string.normal)
        )

        // With two pages, a limit of 2 keeps both fragments created, so addNickname can reach the
        // list that is off screen.
        binding.vpCategoryPager.offscreenPageLimit = 2
        binding.vpCategoryPager.doubleTouchSlop()
        // With no fragments the adapter stays null, and the pager below is given no adapter.
        if (fragments.isNotEmpty()) {
            pagerAdapter = NicknameFragmentAdapter(supportFragmentManager, lifecycle,this,fragments)
        }
        // The callback fires repeatedly while a page is dragged and settles, so the flags end up
        // at the page the pager stops on.
        binding.vpCategoryPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                isFirstPage = position == 0
                tabIndex = position
            }
        })
        binding.vpCategoryPager.adapter = pagerAdapter
        binding.vpCategoryPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Each tab takes the title at its position, in the order stylist then normal, which
        // matches the order of fragments.
        TabLayoutMediator(binding.tabLayout, binding.vpCategoryPager) { tab, position ->
            setTabText(tabList, tab, position)
        }.attach()

        // Removes the title popup that a long press on a tab would show: through the tooltip on
        // API 26 and up, and by dropping the long-click listener below that.
        for (i in 0 until binding.tabLayout.tabCount) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabLayout.getTabAt(i)?.view?.tooltipText = null
            } else {
                binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener(null)
            }
        }
    }

    override fun adLoad(loaded: Boolean) {}

    /**
     * headerName is not used; only the picked value is passed on to SaveNicknameActivity.
     */
    override fun onTextSelected(headerName: String, value: String) {
        val intent = Intent(this, SaveNicknameActivity::class.java)
        intent.putExtra(AppConstants.nicknameExtraKey, value)
        launchActivity(intent)
    }

    /**
     * Completion of the callback reloads both the banner and the interstitial through loadAds.
     */
    override fun onComplete() {
        loadAds()
    }

    override fun onBackPressed() {
        // ActivityHelper.afterBackPressed runs only after the default back handling.
        super.onBackPressed()
        ActivityHelper.afterBackPressed(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvGeneratorMoreRandomNames ->{
                generateNames()
            }
            // Both lists switch layout together, so they stay in the same grid or list mode.
            R.id.ivTbGridChange -> {
                stylistFragment?.toggleGrid()
                normalFragment?.toggleGrid()
            }
            // Changing gender affects only names built afterwards; entries already in the lists
            // are not rebuilt.
            R.id.ivTbFemale -> {
                isMale = false
                binding.toolbarActivity.ivTbMale.setImageResource(R.drawable.ic_tb_male)
                binding.toolbarActivity.ivTbFemale.setImageResource(R.drawable.ic_tb_grad_female)
            }
            R.id.ivTbMale -> {
                isMale = true
                binding.toolbarActivity.ivTbMale.setImageResource(R.drawable.ic_tb_grad_male)
                binding.toolbarActivity.ivTbFemale.setImageResource(R.drawable.ic_tb_female)
            }
            R.id.ivTbBack -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Stops the build last stored in job if it is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    /**
     * Swaps the toolbar icon between the grid and list drawables according to the flag.
     */
    fun setGridIcon(isGridView: Boolean) {
       if (isGridView) {
            binding.toolbarActivity.ivTbGridChange.setImageResource(R.drawable.ic_tb_grid)
        } else {
            binding.toolbarActivity.ivTbGridChange.setImageResource(R.drawable.ic_tb_list)
        }
    }
}

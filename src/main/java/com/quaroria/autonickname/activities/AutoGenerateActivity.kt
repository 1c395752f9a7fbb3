/*
 * Shows a name taken from the launching intent and fills three pager pages (trending, gaming and
 * social) with generated nickname entries built from AppConstants arrays, random signs and font
 * styles. On create, generation runs on a background coroutine, and then the page fragments, the
 * ViewPager2 and the TabLayoutMediator are set up on the main thread. Saving an edited name or
 * switching gender empties the pages, regenerates the lists in a job chained after the previous
 * one, and hands the new lists to the existing fragments through updateData. The gender flag,
 * currentName, the sign fields and the three lists are shared between the main thread and that
 * background job. onClickToSave opens SaveNicknameActivity with the chosen string.
 */
package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityAutoGenerateBinding
import app.fragments.NicknameListFragment
import app.utils.AppConstants
import app.utils.restoredPage
import app.utils.ActivityHelper
import app.utils.doubleTouchSlop
import app.utils.hideKeyboard
import app.utils.showKeyboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.models.NicknameCategoryModel
import com.quaroria.autonickname.datalayers.models.NicknamesModel
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import app.interfaces.ActivityHost
import app.interfaces.SaveClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nicknames.ui.NicknameFragmentAdapter

class AutoGenerateActivity : BaseActivity<ActivityAutoGenerateBinding>(ActivityAutoGenerateBinding::inflate), ActivityHost, OnAdLoaded,
    View.OnClickListener,
    SaveClickListener {

    /**
     * Page mapping by position: nicknameAdapter holds trending (0), categoryAdapter holds gaming
     * (1) and selectedAdapterFragment holds social (2).
     */
    private var nicknameAdapter: NicknameListFragment? = null
    private var categoryAdapter: NicknameListFragment? = null
    private var selectedAdapterFragment: NicknameListFragment? = null
    /**
     * Copied into every generated model; it comes from the intent, from a saved edit, or from the
     * fallback name string.
     */
    private var currentName: String = ""
    private var categories = ArrayList<NicknameCategoryModel>()
    private var trendingNicknames = ArrayList<NicknamesModel>()
    private var gamingNicknames = ArrayList<NicknamesModel>()
    private var socialNicknames = ArrayList<NicknamesModel>()
    /**
     * isBoySelected chooses the name arrays, while wasBoySelected keeps the previous choice so a
     * repeated tap on the same gender does not regenerate.
     */
    private var isBoySelected = true
    /**
     * Holds only the newest generation job; onDestroy cancels it.
     */
    private var loadJob: Job? = null
    private var wasBoySelected = true
    /**
     * Written by pickRandomSign for each generated entry; the index reads the entry at the same
     * position in the matching-sign list.
     */
    private var selectedSign: String? = null
    private var selectedSignIndex = 0

    private var pagerAdapter: NicknameFragmentAdapter? = null
    /**
     * Filled once in createAdapters in page order and passed to the pager adapter.
     */
    private val fragments = arrayListOf<Fragment>()
    private var isEditingName = false

    /**
     * Runs from init and again from onComplete, so the banner and interstitial load again at that
     * point.
     */
    private fun setupActivityHelpers() {
        ActivityHelper.loadBannerAd(this, binding.adLayout.adContainer)

        ActivityHelper.loadInterstitial(this)

    }

    // Initialize all the necessary requirements.
    private fun init() {
        // The listeners are set before addDataInList starts generating, so taps can arrive while
        // the pages are still empty.
        setupActivityHelpers()
        setUpToolbar()
        setClickListeners()
        addDataInList()
        setEditorActionListener(binding.edtEditName)
    }

    // Pick a random sign and remember its position for the matching sign list
    private fun pickRandomSign() {
        // If gamingSigns is empty, the list becomes defaultSign followed by the fallback signs,
        // for example three fallback signs give four entries. With no fallback signs it is
        // defaultSign twice. The same layout is built for the matching signs in generateNicknames,
        // so the positions line up.
        val signList = if (AppConstants.gamingSigns.isNotEmpty()) AppConstants.gamingSigns
        else
            arrayOf(getString(R.string.defaultSign)).plus(
                if (AppConstants.fallbackGamingSigns.isNotEmpty()) AppConstants.fallbackGamingSigns else arrayOf(getString(R.string.defaultSign))
            )

        selectedSign = signList.random()
        // indexOf returns the first match, so duplicate signs share one index, for example a list
        // of two defaultSign entries always gives 0.
        selectedSignIndex = signList.indexOf(selectedSign)
    }

    private fun addDataInList() {
        setNameFromIntent()
        // Generation reads resources and AppConstants off the main thread; only the view work is
        // switched back to Main.
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            generateNicknames()
            withContext(Dispatchers.Main) {
                // createAdapters must fill the fragments list before setupViewPager gives it to
                // the pager adapter.
                createAdapters()
                setupViewPager(categories)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Clearing first leaves the pages empty until updateAdapterData delivers the regenerated
     * lists.
     */
    private fun clearCategoryListAndUpdate() {
        nicknameAdapter?.clearData()
        selectedAdapterFragment?.clearData()
        categoryAdapter?.clearData()
        // Only the newest job is kept, so onDestroy cancels this one and not an earlier one that
        // is still running. Each job first waits for the one before it, so one job at a time
        // fills the lists and sign fields, into new lists that no adapter reads until
        // updateAdapterData hands them on.
        val previousJob = loadJob
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            previousJob?.join()
            // generateNicknames only appends, so without fresh lists each regeneration would add
            // another 202 entries to every page.
            socialNicknames = ArrayList()
            gamingNicknames = ArrayList()
            trendingNicknames = ArrayList()
            generateNicknames() // Regenerate nicknames asynchronously
            withContext(Dispatchers.Main) {
                updateAdapterData() // Update adapters on the main thread
            }
        }
    }


    private fun setNameFromIntent() {
        // A missing extra leaves the view empty, so currentName starts as an empty string.
        binding.tvName.text = intent.getStringExtra(AppConstants.nameExtraKey)
        currentName = binding.tvName.text.toString()
    }

    private fun setEditorActionListener(text: AppCompatEditText) {
        // Only the Done action is consumed, and it works like the pen icon: it enters edit mode or
        // saves.
        text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                toggleNameEdit()
                true
            } else false
        }
    }

    /**
     * Each call flips between showing tvName and showing edtEditName; the pen icon changes to
     * match.
     */
    private fun toggleNameEdit() {
        if (isEditingName.not()) {
            // Switch to editing mode
            binding.edtEditName.clearFocus()
            currentName = binding.tvName.text.toString()
            binding.ivEditPen.setImageResource(R.drawable.ic_done_edt)
            binding.edtEditName.visibility = View.VISIBLE
            binding.edtEditName.setText(currentName)
            binding.edtEditName.requestFocus()
            showKeyboard(binding.edtEditName)
            binding.tvName.visibility = View.GONE
            isEditingName = true
        } else {
            hideKeyboard(binding.edtEditName)
            // Save edited name
            binding.edtEditName.clearFocus()
            // The trimmed text is stored, so surrounding spaces never reach tvName or the
            // generated models.
            currentName = binding.edtEditName.text.toString().trim()
            binding.ivEditPen.setImageResource(R.drawable.ic_edit_pen)

            // An empty or blank field falls back to the default name string.
            if (binding.edtEditName.text.isNullOrBlank()) {
                currentName = getString(R.string.john)
            }
            binding.tvName.text = currentName
            binding.edtEditName.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            isEditingName = false
            // Regenerates after every save, even when the name did not change.
            clearCategoryListAndUpdate()
        }
    }

    /**
     * Appends 202 entries to each of the three lists and rebuilds categories to point at them.
     */
    private fun generateNicknames() {
        val signList = if (AppConstants.gamingMatchingSigns.isNotEmpty()) AppConstants.gamingMatchingSigns
        else
            arrayOf(getString(R.string.defaultSign)).plus(
            if (AppConstants.fallbackMatchingSigns.isNotEmpty()) AppConstants.fallbackMatchingSigns else arrayOf(getString(R.string.defaultSign))
        )

        // nameList feeds the gaming and social entries and nNameList feeds the trending ones; an
        // empty array falls back to a single default name.
        val nameList = if (isBoySelected) {
            if (AppConstants.boysNames.isNotEmpty()) AppConstants.boysNames
            else arrayOf(getString(R.string.default_boys_name))
        } else {
            // For girls, check AppConstants.girlsNames and fallback if empty
            if (AppConstants.girlsNames.isNotEmpty()) AppConstants.girlsNames
            else arrayOf(getString(R.string.default_girl_name))
        }
        val nNameList = if (isBoySelected) {
            // For boys, check AppConstants.boysNicknames and fallback if empty
            if (AppConstants.boysNicknames.isNotEmpty()) AppConstants.boysNicknames
             else arrayOf(getString(R.string.default_boys_name))
        } else {
            // For girls, check AppConstants.girlsNicknames and fallback if empty
            if (AppConstants.girlsNicknames.isNotEmpty()) AppConstants.girlsNicknames
             else arrayOf(getString(R.string.default_girl_name))
        }

        // Each iteration adds one entry to every list, so 202 iterations give 202 new entries per
        // page, each with its own random sign.
        repeat(202) {
            pickRandomSign()
            // Trending entries pair a nickname with the blank-space string as their sign.
            trendingNicknames.add(
                NicknamesModel(
                    nNameList.random(),
                    currentName,
                    getString(R.string.blank_space),
                    AppConstants.fontStyleList.random()
                )
            )
            // The sign inside the text and the third field come from the same index. If
            // pickRandomSign picked position 2, the field is gaming-matching sign 2.
            gamingNicknames.add(
                NicknamesModel(
                    "${nameList.random()} $selectedSign",
                    currentName,
                    signList[selectedSignIndex],
                    AppConstants.fontStyleList.random()
                )
            )
            // The text ends with a trailing space; the social sign is drawn on its own,
            // independent of the selected sign.
            socialNicknames.add(
                NicknamesModel(
                    "${nameList.random()} ${AppConstants.socialWords.random()} ",
                    currentName,
                    AppConstants.socialSigns.random(),
                    AppConstants.fontStyleList.random()
                )
            )
        }

        // The order trending, gaming, social matches the fragment order, and setTabText reads
        // header names by that position.
        categories = arrayListOf(
            NicknameCategoryModel(getString(R.string.trending), trendingNicknames),
            NicknameCategoryModel(getString(R.string.gaming), gamingNicknames),
            NicknameCategoryModel(getString(R.string.social), socialNicknames),
        )
    }

    // Set Click Listener on view
    private fun setClickListeners() {
        // All five views route to onClick, which dispatches on the view id.
        binding.ivEditPen.setOnClickListener(this)
        binding.toolbar.ivTbBack.setOnClickListener(this)
        binding.toolbar.ivTbMale.setOnClickListener(this)
        binding.toolbar.ivTbFemale.setOnClickListener(this)
        binding.toolbar.ivTbGridChange.setOnClickListener(this)

    }

    // Create three separate adapters for different nickname types
    private fun createAdapters(){
        // After a recreation the pages that the system restored are kept, so the regenerated lists
        // reach them.
        nicknameAdapter = restoredPage(0) as? NicknameListFragment
            ?: NicknameListFragment.create(trendingNicknames, this, this)
        // Positions 2 and 1 are looked up for social and gaming, matching the page order that the
        // fragments list gets below.
        selectedAdapterFragment = restoredPage(2) as? NicknameListFragment
            ?: NicknameListFragment.create(socialNicknames, this, this)
        categoryAdapter = restoredPage(1) as? NicknameListFragment
            ?: NicknameListFragment.create(gamingNicknames, this, this)

        // Added as trending, gaming, social, giving pager positions 0, 1 and 2. The list is never
        // cleared, so this runs once per activity instance.
        nicknameAdapter?.let { fragments.add(it) }
        categoryAdapter?.let { fragments.add(it) }
        selectedAdapterFragment?.let { fragments.add(it) }
    }

    // Setting up the Toolbar Title
    private fun setUpToolbar() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.auto_generate)
    }

    // Setup ViewPager with adapter and attach TabLayout mediator
    private fun setupViewPager(categories: List<NicknameCategoryModel>) {
        // Set the number of pages to keep in memory
        binding.vpCategoryPager.offscreenPageLimit = 3
        binding.vpCategoryPager.doubleTouchSlop()

        // The adapter gets the shared fragments list, so its page count is the three fragments
        // added in createAdapters.
        pagerAdapter = NicknameFragmentAdapter(supportFragmentManager, lifecycle, this, fragments)
        binding.vpCategoryPager.adapter = pagerAdapter
        binding.vpCategoryPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The lambda captures the categories parameter, so later regenerations that replace the
        // field do not change the tab titles.
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpCategoryPager
        ) { tab, position -> setTabText(categories, tab, position) }.attach()
        // attach() has already filled the tabs from the adapter, so this loop sees all three. From
        // Android O onward it clears each tab's tooltip; before that it drops the long-click
        // listener.
        val tabCount: Int = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabLayout.getTabAt(i)?.view?.tooltipText = null
            } else {
                binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener(null)
            }
        }
    }

    // Set tab text based on position
    private fun setTabText(
        categories: List<NicknameCategoryModel>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // position runs 0 to 2, within the three categories.
        tab.text = categories[position].headerName
    }

    // Update adapter data with new nicknames and notify
    private fun updateAdapterData(){
        // Passes the fresh lists using the same page mapping as createAdapters.
        nicknameAdapter?.updateData(trendingNicknames)
        selectedAdapterFragment?.updateData(socialNicknames)
        categoryAdapter?.updateData(gamingNicknames)
    }

    override fun getAdListener(): ActivityHost? = this

    override fun adLoad(loaded: Boolean) {
    }

    // Handle nickname selection, start SaveNicknameActivity
    override fun onClickToSave(value: String) {
        // The selected string travels under nicknameExtraKey.
        launchActivity(Intent(this, SaveNicknameActivity::class.java).apply {
            putExtra(AppConstants.nicknameExtraKey, value)
        })
    }

    // Update grid icon based on grid state
    fun setGridIcon(grid: Boolean) {
        // true shows the grid icon and false shows the list icon.
        binding.toolbar.ivTbGridChange.setImageResource(if (grid) R.drawable.ic_tb_grid else R.drawable.ic_tb_list)
    }

    // Handle back press: leave name editing or close the activity
    override fun onBackPressed() {
        // Leaving edit mode here does not save, so tvName and currentName keep the earlier name
        // and nothing is regenerated.
        if (isEditingName) {
            isEditingName = false
            binding.edtEditName.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.ivEditPen.setImageResource(R.drawable.ic_edit_pen)
            hideKeyboard(binding.edtEditName)
        } else {
            // afterBackPressed runs only when back actually closes the screen, not when it ends
            // editing.
            super.onBackPressed()
            ActivityHelper.afterBackPressed(this)
        }
    }

    // Handle toolbar button clicks for gender selection and grid toggle
    override fun onClick(view: View?) {
        // A null view matches no branch and is ignored.
        when(view?.id){
            R.id.ivTbMale -> {
                isBoySelected = true
                binding.toolbar.ivTbMale.setImageResource(R.drawable.ic_tb_grad_male)
                binding.toolbar.ivTbFemale.setImageResource(R.drawable.ic_tb_female)
                // Regenerates only when the gender actually changes from girl to boy; the female
                // branch mirrors this.
                if (!wasBoySelected) {
                    clearCategoryListAndUpdate()
                }
                wasBoySelected = true
            }
            R.id.ivTbFemale -> {
                isBoySelected = false
                binding.toolbar.ivTbMale.setImageResource(R.drawable.ic_tb_male)
                binding.toolbar.ivTbFemale.setImageResource(R.drawable.ic_tb_grad_female)
                if (wasBoySelected) {
                    clearCategoryListAndUpdate()
                }
                wasBoySelected = false
            }
            R.id.ivTbGridChange -> {
                // Every page toggles together, so all three stay in the same layout mode.
                nicknameAdapter?.toggleGridLayout()
                selectedAdapterFragment?.toggleGridLayout()
                categoryAdapter?.toggleGridLayout()
            }

            // The toolbar back icon follows the same path as system back, including ending edit
            // mode.
            R.id.ivTbBack -> onBackPressed()
            R.id.ivEditPen -> toggleNameEdit()
        }
    }

    override fun onComplete() {
        setupActivityHelpers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation cannot stop generateNicknames partway, but a cancelled job skips the
        // withContext(Main) block, so no views are touched after destroy.
        loadJob?.cancel()
    }


}

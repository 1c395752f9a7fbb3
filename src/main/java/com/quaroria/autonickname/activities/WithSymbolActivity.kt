/*
 * Builds a decorated nickname from a start symbol string, a styled name and an end symbol string,
 * shows them joined in tvName, and passes that text to SaveNicknameActivity. On creation the name
 * is read from the intent, and a background coroutine removes duplicates from the start and end
 * symbol sequences before the main thread builds three pager pages: start symbols, name style and
 * end symbols. The pages call back into onTextSelected and onStyleSelected, which edit three
 * StringBuilders and re-render through updateNameText. The isEditing flag is switched by the edit
 * icons, the keyboard Done action and back, and it stops those callbacks from changing the name
 * while the inline editor is open.
 */
package com.quaroria.autonickname.activities

import nicknames.ui.NicknameFragmentAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import app.databinding.ActivityWithSymbolBinding
import app.fragments.SymbolSetFragment
import app.fragments.WithSymbolFragment
import app.interfaces.ActivityHost
import app.interfaces.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.restoredPage
import app.utils.doubleTouchSlop
import app.utils.hideKeyboard
import app.utils.setupToolbar
import app.utils.showKeyboard
import app.utils.transliterate

class WithSymbolActivity : BaseActivity<ActivityWithSymbolBinding>(ActivityWithSymbolBinding::inflate),
    ActivityHost, OnAdLoaded, View.OnClickListener, Callback {

    /**
     * Both sequences share leadingSymbols and the common sets and differ only in their special and
     * extra parts, so they can hold repeats that setDataInList drops.
     */
    private val startSymbols = AppConstants.leadingSymbols + AppConstants.startSpecial + AppConstants.startExtra + AppConstants.getCommonSymbolsA() +
            AppConstants.getCommonSymbolsB() +
            AppConstants.getCommonSymbolsC() +
            AppConstants.getCommonSymbolsD() +
            AppConstants.getCommonSymbolsE() +
            AppConstants.getCommonSymbolsF()
    private val endSymbols = AppConstants.leadingSymbols + AppConstants.endSpecial + AppConstants.endExtra + AppConstants.getCommonSymbolsA() +
            AppConstants.getCommonSymbolsB() +
            AppConstants.getCommonSymbolsC() +
            AppConstants.getCommonSymbolsD() +
            AppConstants.getCommonSymbolsE() +
            AppConstants.getCommonSymbolsF()

    /**
     * Filled off the main thread with each symbol once, in the order it first appears.
     */
    private val startHeaders = ArrayList<String>()
    private val endHeaders = ArrayList<String>()
    /**
     * Read by position in TabLayoutMediator, so it is filled in the same start, style, end order
     * as fragments.
     */
    private val tabTitles = ArrayList<String>()
    private var isEditing = false
    private var fragments = ArrayList<Fragment>()
    private var pagerAdapter: NicknameFragmentAdapter? = null
    private var startFragment: SymbolSetFragment? = null
    private var endFragment: SymbolSetFragment? = null
    private var styleFragment: WithSymbolFragment? = null
    private var savedName: String? = null
    /**
     * Index into fontStyleList of the last chosen style, reused when an inline edit is committed.
     */
    private var selectedIndex = 0
    private var currentName = ""
    /**
     * updateNameText joins the three builders; nameBuilder holds the styled name, while
     * currentName keeps the plain text.
     */
    private val startBuilder = StringBuilder()
    private val endBuilder = StringBuilder()
    private val nameBuilder = StringBuilder()
    private var nameJob: Job? = null

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        initViews()
    }

    private fun initViews() {
        initAds()
        setUpToolbar()
        setClickListeners()
        setDataInList()
        setEditorActionListener(binding.edtEditName)
    }

    /**
     * The plain name is shown unstyled until a style is picked or an edit is committed.
     */
    private fun loadInitialName() {
        currentName = intent.getStringExtra(AppConstants.nameExtraKey).toString()
        nameBuilder.append(currentName)
        updateNameText()
        binding.tvName.isSelected = true
    }

    private fun setEditorActionListener(editText: AppCompatEditText) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                toggleEditMode()
                true
            } else {
                false
            }
        }
    }

    /**
     * Also sets up the toolbar, and runs again from onComplete.
     */
    private fun initAds() {
        setupToolbar(binding.toolbarInclude.root)
        ActivityHelper.loadInterstitial(this)
    }

    /**
     * The first call opens the editor filled with the plain currentName; the next call commits it,
     * restyles it and rebuilds nameBuilder from scratch.
     */
    private fun toggleEditMode() {
        if (!isEditing) {
            binding.edtEditName.clearFocus()
            binding.editLayout.visibility = View.VISIBLE
            binding.edtEditName.setText(currentName)
            binding.ivEdt.visibility = View.INVISIBLE
            binding.tvName.visibility = View.INVISIBLE
            binding.edtEditName.requestFocus()
            showKeyboard(binding.edtEditName)
            isEditing = true
        } else {
            hideKeyboard(binding.edtEditName)
            nameBuilder.clear()
            currentName = binding.edtEditName.text.toString().trim()
            // The untrimmed text is checked, but isNullOrBlank also catches input made only of
            // spaces, so "   " falls back to the default name.
            if (binding.edtEditName.text.isNullOrBlank()) {
                currentName = getString(R.string.john)
            }
            val name = currentName
            // Falls back to the first style if the saved index is past the end of fontStyleList.
            val style = if (selectedIndex < AppConstants.fontStyleList.size) {
                AppConstants.fontStyleList[selectedIndex]
            } else {
                AppConstants.fontStyleList[0]
            }
            nameBuilder.append(transliterate(name, style))
            updateNameText()
            binding.editLayout.visibility = View.INVISIBLE
            binding.ivEdt.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            isEditing = false
        }
    }

    private fun setClickListeners() {
        binding.toolbarInclude.ivTbBack.setOnClickListener(this)
        binding.toolbarInclude.ivTbGridChange.setOnClickListener(this)
        binding.ivEdt.setOnClickListener(this)
        binding.tvGenerator.setOnClickListener(this)
        binding.ivEditRight.setOnClickListener(this)
    }

    private fun setDataInList() {
        loadInitialName()
        // Removing duplicates runs on Dispatchers.Default; only the step that touches views and
        // fragments switches back to the main thread.
        nameJob = CoroutineScope(Dispatchers.Default).launch {
            for (i in startSymbols.indices) {
                if (!startHeaders.contains(startSymbols[i])) {
                    startHeaders.add(startSymbols[i])
                }
            }
            for (i in endSymbols.indices) {
                if (!endHeaders.contains(endSymbols[i])) {
                    endHeaders.add(endSymbols[i])
                }
            }
            // Tab titles and pages are created together here, so the titles exist before the
            // mediator reads them.
            withContext(Dispatchers.Main) {
                tabTitles.add(getString(R.string.start))
                tabTitles.add((getString(R.string.name_style)))
                tabTitles.add(getString(R.string.end))
                initFragments()
            }
        }
    }

    private fun updateNameText() {
        // Parts are joined with single spaces even when empty: start "★", name "John", end ""
        // gives "★ John ".
        binding.tvName.text = "$startBuilder $nameBuilder $endBuilder"
        // The style page gets the plain name, not the styled one.
        styleFragment?.updateName(currentName)
    }

    private fun initFragments() {
        // After a recreation the pages that the system restored are kept, so the name changes and
        // grid toggle reach them.
        if (startHeaders.isNotEmpty()) {
            startFragment = restoredPage(0) as? SymbolSetFragment
                ?: SymbolSetFragment.newInstance(startHeaders, this, getString(R.string.start), this)
        }
        if (endHeaders.isNotEmpty()) {
            endFragment = restoredPage(2) as? SymbolSetFragment
                ?: SymbolSetFragment.newInstance(endHeaders, this, getString(R.string.end), this)
        }
        // The style page is always created, while the symbol pages need a non-empty header list.
        styleFragment = restoredPage(1) as? WithSymbolFragment
            ?: WithSymbolFragment.newInstance(this, getString(R.string.name_style), this, currentName)
        startFragment?.let { fragments.add(it) }
        styleFragment?.let { fragments.add(it) }
        endFragment?.let { fragments.add(it) }
        setupViewPager()
    }

    private fun setupViewPager() {
        // A limit of 3 keeps every page alive, so updateName and toggleSpanCount reach all of
        // them.
        binding.vpCategoryPager.offscreenPageLimit = 3
        binding.vpCategoryPager.doubleTouchSlop()
        if (fragments.isNotEmpty()) {
            // The adapter stays null when no page was created.
            pagerAdapter = NicknameFragmentAdapter(supportFragmentManager, lifecycle, this, fragments)
        }
        binding.vpCategoryPager.adapter = pagerAdapter
        binding.vpCategoryPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        TabLayoutMediator(binding.tabLayout, binding.vpCategoryPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Suppress the tooltip / long-press popup on each tab
        for (i in 0 until binding.tabLayout.tabCount) {
            // tooltipText exists only from API 26; older versions clear the long-click listener
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabLayout.getTabAt(i)?.view?.tooltipText = null
            } else {
                binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener(null)
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolbarInclude.tvToolbarTitle.text = getString(R.string.with_symbol)
        binding.toolbarInclude.ivTbRight.visibility = View.GONE
        binding.toolbarInclude.ivTbMale.visibility = View.GONE
        binding.toolbarInclude.ivTbFemale.visibility = View.GONE
    }

    private fun onGenerateClicked() {
        // Sends the full displayed text, symbols and spaces included, not just the name.
        if (binding.tvName.text.isNotEmpty()) {
            savedName = binding.tvName.text.toString()
            val intent = Intent(this, SaveNicknameActivity::class.java)
            intent.putExtra(AppConstants.nicknameExtraKey, savedName)
            launchActivity(intent)
        } else {
            showToast(getString(R.string.please_enter_name))
        }
    }

    override fun onStyleSelected(
        fontStyle: Array<String>,
        index: Int
    ) {
        // Ignored while editing, so a style pick cannot overwrite a name still being typed.
        if (!isEditing) {
            // lastIndex + 1 equals the length, so the whole builder is replaced; when it is empty
            // this is 0 and the replace acts as an insert.
            val endIndex = nameBuilder.lastIndex + 1
            val name = currentName
            val style = AppConstants.fontStyleList[index]
            nameBuilder.replace(0, endIndex, transliterate(name, style).toString())
            selectedIndex = index
            updateNameText()
        }
    }

    override fun adLoad(isAdLoad: Boolean) {}

    /**
     * The header is matched against the localized start and end strings; a header matching neither
     * changes nothing but still re-renders.
     */
    override fun onTextSelected(
        headerName: String,
        value: String
    ) {
        if (!isEditing) {
            if (headerName == getString(R.string.start)) {
                if (value == getString(R.string.clear)) {
                    startBuilder.clear()
                    updateNameText()
                    return
                }
                // Symbols build up: picking "★" twice gives "★★" until the clear entry empties
                // that side.
                startBuilder.append(value)
            } else if (headerName == getString(R.string.end)) {
                if (value == getString(R.string.clear)) {
                    endBuilder.clear()
                    updateNameText()
                    return
                }
                endBuilder.append(value)
            }
        }
        updateNameText()
    }

    /**
     * Shows the grid icon while the pages use list layout and the list icon otherwise.
     */
    fun setLayoutIcon(isListLayout: Boolean) {
        binding.toolbarInclude.ivTbGridChange.setImageResource(
            if (isListLayout) R.drawable.ic_tb_grid else R.drawable.ic_tb_list
        )
    }

    /**
     * Back while editing closes the editor without committing, so currentName and nameBuilder keep
     * their previous values.
     */
    override fun onBackPressed() {
        if (isEditing) {
            binding.editLayout.visibility = View.INVISIBLE
            binding.ivEdt.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            isEditing = false
            hideKeyboard(binding.edtEditName)
        } else {
            super.onBackPressed()
            ActivityHelper.afterBackPressed(this)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.ivTbBack -> {
                onBackPressed()
            }
            R.id.ivTbGridChange -> {
                // The grid toggle goes to every page that exists.
                styleFragment?.toggleSpanCount()
                startFragment?.toggleSpanCount()
                endFragment?.toggleSpanCount()
            }
            R.id.tvGenerator -> {
                onGenerateClicked()
            }
            R.id.ivEdt,
            R.id.ivEditRight -> {
                toggleEditMode()
            }
        }
    }

    /**
     * Reruns initAds, which sets up the toolbar and requests an interstitial again.
     */
    override fun onComplete() {
        initAds()
    }

    override fun getAdListener(): ActivityHost? {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine that removes duplicates if it is still running, so its main-thread
        // step does not build pages after destruction.
        nameJob?.cancel()
    }
}

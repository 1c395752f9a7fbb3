/*
 * Presents a name in many text styles, spread over three tabs, and lets the user rename it in
 * place. The name comes from the intent into tvName. A background coroutine builds the basic,
 * special and fancy style arrays, then on the main thread creates or reuses one
 * StylistTextFragment per group and hands them to a ViewPager2 linked to a TabLayout. The page
 * references, currentName and isEditing are shared by the edit toggle, the back handler and the
 * click handler, which pass name changes and grid toggles to every page. Tapping a styled result
 * opens SaveNicknameActivity with that text.
 */
package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import nicknames.ui.NicknameFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.quaroria.autonickname.R
import app.databinding.ActivityStylistTextBinding
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import app.fragments.StylistTextFragment
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.restoredPage
import app.interfaces.ActivityHost
import app.interfaces.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.basicStyle1
import app.utils.basicStyle10
import app.utils.basicStyle2
import app.utils.basicStyle3
import app.utils.basicStyle4
import app.utils.basicStyle5
import app.utils.basicStyle6
import app.utils.basicStyle7
import app.utils.basicStyle8
import app.utils.basicStyle9
import app.utils.doubleTouchSlop
import app.utils.fancyStyle1
import app.utils.fancyStyle2
import app.utils.fancyStyle3
import app.utils.hideKeyboard
import app.utils.setupInsets
import app.utils.setupToolbar
import app.utils.showKeyboard
import app.utils.specialStyle1
import app.utils.specialStyle10
import app.utils.specialStyle11
import app.utils.specialStyle12
import app.utils.specialStyle13
import app.utils.specialStyle14
import app.utils.specialStyle15
import app.utils.specialStyle16
import app.utils.specialStyle17
import app.utils.specialStyle18
import app.utils.specialStyle19
import app.utils.specialStyle2
import app.utils.specialStyle3
import app.utils.specialStyle4
import app.utils.specialStyle5
import app.utils.specialStyle6
import app.utils.specialStyle7
import app.utils.specialStyle8
import app.utils.specialStyle9

class StylistTextActivity : BaseActivity<ActivityStylistTextBinding>(ActivityStylistTextBinding::inflate),
    ActivityHost, OnAdLoaded, View.OnClickListener, Callback {

    /**
     * Each list holds one Array<String> per style function, filled once by setupJob: 19 special,
     * 10 basic and 3 fancy entries. They are read on the main thread only after all the adds,
     * inside the same coroutine.
     */
    private val basicStyles = ArrayList<Array<String>>()
    private val fancyStyles = ArrayList<Array<String>>()
    private val specialStyles = ArrayList<Array<String>>()
    
    /**
     * Pages in tab order: basic, special, fancy, matching tabTitles indices 0 to 2 and the
     * restoredPage indices in buildFragments. A group whose fragment is null is left out.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    private var pagerAdapter: NicknameFragmentAdapter? = null
    /**
     * Kept separately so onClick and updateStyleFragments can reach each page directly. They stay
     * null until buildFragments runs, so taps before then change no page.
     */
    private var basicFragment: StylistTextFragment? = null
    private var specialFragment: StylistTextFragment? = null
    private var fancyFragment: StylistTextFragment? = null
    private var currentName: String? = null
    /**
     * True while the edit field is shown in place of tvName. toggleNameEditing and onBackPressed
     * flip it and swap the views and the pen icon together.
     */
    private var isEditing = false
    /**
     * Held so onDestroy can cancel the background setup.
     */
    private var setupJob: Job? = null

    override fun getAdListener(): ActivityHost? = this
    override fun onStyleSelected(style: Array<String>, index: Int) {}

    /**
     * A tapped styled result opens SaveNicknameActivity, carrying that text under
     * nicknameExtraKey.
     */
    override fun onTextSelected(headerName: String, value: String) {
        launchActivity(
            Intent(this, SaveNicknameActivity::class.java).apply {
                putExtra(AppConstants.nicknameExtraKey, value)
            }
        )
    }

    /**
     * Shows ic_tb_grid when isListMode is true and ic_tb_list otherwise.
     */
    fun updateGridToggleIcon(isListMode: Boolean) {
        binding.includeHeader.ivTbGridChange.setImageResource(
            if (isListMode) R.drawable.ic_tb_grid
            else R.drawable.ic_tb_list
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The name must be loaded from the intent before setUpDataInList starts, because
     * buildFragments later reads it back from tvName.
     */
    private fun init() {
        setUpToolbarAndInsets()
        setUpTabHeader()
        setUpClickListeners()
        loadNameFromIntent()
        setUpDataInList()
        setUpEditorAction(binding.edtEditName)
    }

    private fun readNameFromInput() {
        currentName = binding.tvName.text.toString()
    }

    private fun loadNameFromIntent() {
        // Without the extra this is null and tvName shows empty text. readNameFromInput then
        // yields "", so the pages are still built, with an empty name.
        currentName = intent.getStringExtra(AppConstants.nameExtraKey)
        binding.tvName.text = currentName
    }

    private fun setUpEditorAction(edit: AppCompatEditText) {
        edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the keyboard ends editing, just like tapping the pen icon. Other actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    toggleNameEditing()
                    return true
                }
                return false
            }
        })
    }

    private fun setUpToolbarAndInsets() {
        setupToolbar(binding.includeHeader.root)
        setupInsets()
    }

    private fun toggleNameEditing() {
        // Entering edit mode copies the shown name into the edit field, swaps the pen for the done
        // icon, and gives the field focus with the keyboard open.
        if (!isEditing) {
            binding.edtEditName.clearFocus()
            currentName = binding.tvName.text.toString()
            binding.ivEditPen.setImageResource(R.drawable.ic_done_edt)
            binding.edtEditName.visibility = View.VISIBLE
            binding.edtEditName.setText(currentName)
            binding.edtEditName.requestFocus()
            showKeyboard(binding.edtEditName)
            binding.tvName.visibility = View.GONE
            isEditing = true
        } else {
            hideKeyboard(binding.edtEditName)
            binding.edtEditName.clearFocus()
            // Leaving edit mode applies the trimmed text. For example, " Ann " becomes "Ann",
            // while input made only of whitespace is blank and falls back to the name_style
            // string.
            currentName = binding.edtEditName.text.toString().trim()
            binding.ivEditPen.setImageResource(R.drawable.ic_edit_pen)
            if (binding.edtEditName.text.isNullOrBlank()) {
                currentName = getString(R.string.name_style)
            }
            binding.tvName.text = currentName
            currentName?.let {
                // Passes the new name to every page that exists.
                updateStyleFragments(it)
            }
            binding.edtEditName.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            isEditing = false
        }
    }

    private fun setUpClickListeners(){
        binding.includeHeader.ivTbBack.setOnClickListener(this)
        binding.includeHeader.ivTbGridChange.setOnClickListener(this)
        binding.ivEditPen.setOnClickListener(this)
    }

    private fun setUpDataInList() {
        // Runs on a scope that is not bound to the activity lifecycle. The lists are filled off
        // the main thread, then withContext switches to Main for buildFragments and
        // setUpViewPager. Both therefore run strictly after every add in the same coroutine.
        setupJob = CoroutineScope(Dispatchers.Default).launch {
            specialStyles.add(specialStyle1())
            specialStyles.add(specialStyle2())
            specialStyles.add(specialStyle3())
            specialStyles.add(specialStyle4())
            specialStyles.add(specialStyle5())
            specialStyles.add(specialStyle6())
            specialStyles.add(specialStyle7())
            specialStyles.add(specialStyle8())
            specialStyles.add(specialStyle9())
            specialStyles.add(specialStyle10())
            specialStyles.add(specialStyle11())
            specialStyles.add(specialStyle12())
            specialStyles.add(specialStyle13())
            specialStyles.add(specialStyle14())
            specialStyles.add(specialStyle15())
            specialStyles.add(specialStyle16())
            specialStyles.add(specialStyle17())
            specialStyles.add(specialStyle18())
            specialStyles.add(specialStyle19())

            basicStyles.add(basicStyle1())
            basicStyles.add(basicStyle2())
            basicStyles.add(basicStyle3())
            basicStyles.add(basicStyle4())
            basicStyles.add(basicStyle5())
            basicStyles.add(basicStyle6())
            basicStyles.add(basicStyle7())
            basicStyles.add(basicStyle8())
            basicStyles.add(basicStyle9())
            basicStyles.add(basicStyle10())

            fancyStyles.add(fancyStyle1())
            fancyStyles.add(fancyStyle2())
            fancyStyles.add(fancyStyle3())

            // Titles are added in page order: index 0 labels the basic page, 1 the special page
            // and 2 the fancy page.
            tabTitles.add(getString(R.string.glitched))
            tabTitles.add(getString(R.string.clean))
            tabTitles.add(getString(R.string.flipped))

            withContext(Dispatchers.Main) { buildFragments();setUpViewPager() }
        }
    }

    private fun buildFragments() {
        readNameFromInput()
        // After a recreation the pages that the system restored are kept, so the name edits and
        // grid toggle reach them.
        if (basicStyles.isNotEmpty()) {
            // A restored page is reused. Otherwise a new one is created from the group's styles,
            // its title and currentName, and no page is made while currentName is null.
            basicFragment = restoredPage(0) as? StylistTextFragment ?: currentName?.let {
                StylistTextFragment.newInstance(basicStyles, this,tabTitles[0], this, it)
            }
        }
        if (specialStyles.isNotEmpty()) {
            specialFragment = restoredPage(1) as? StylistTextFragment ?: currentName?.let {
                StylistTextFragment.newInstance(specialStyles, this, tabTitles[1],this, it)
            }
        }
        if (fancyStyles.isNotEmpty()) {
            fancyFragment = restoredPage(2) as? StylistTextFragment ?: currentName?.let {
                StylistTextFragment.newInstance(fancyStyles, this, tabTitles[2],this, it)
            }
        }
        basicFragment?.let { fragments.add(it) }
        specialFragment?.let { fragments.add(it) }
        fancyFragment?.let { fragments.add(it) }
    }

    private fun setUpTabHeader() {
        binding.includeHeader.tvToolbarTitle.text = getString(R.string.stylish_name)
        binding.includeHeader.ivTbRight.visibility = View.GONE
        binding.includeHeader.ivTbMale.visibility = View.GONE
        binding.includeHeader.ivTbFemale.visibility = View.GONE
    }

    private fun setUpViewPager() {
        // A limit of 3 keeps all three pages alive off screen, so name updates and span toggles
        // also reach pages that are not in view.
        binding.vpStylistPager.offscreenPageLimit = 3
        binding.vpStylistPager.doubleTouchSlop()
        if (fragments.isNotEmpty()) {
            // With no pages the adapter stays null and the pager stays empty.
            pagerAdapter = NicknameFragmentAdapter(
                supportFragmentManager,
                lifecycle,
                this,
                fragments
            )
        }
        binding.vpStylistPager.adapter = pagerAdapter
        binding.vpStylistPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Labels each tab by its position in tabTitles, so the titles must stay in the same order
        // as fragments.
        TabLayoutMediator(binding.tabLayout, binding.vpStylistPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Suppress the tooltip / long-press popup on each tab
        for (i in 0 until binding.tabLayout.tabCount) {
            // View.setTooltipText exists only from API 26, so older versions clear the long-click
            // listener instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tabLayout.getTabAt(i)?.view?.tooltipText = null
            } else {
                binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener(null)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivTbBack -> {
                onBackPressed()
            }
            R.id.ivTbGridChange -> {
                // Toggles the span count on all pages at once so they share one layout mode.
                basicFragment?.toggleSpanCount()
                specialFragment?.toggleSpanCount()
                fancyFragment?.toggleSpanCount()
            }
            R.id.ivEditPen -> {
                toggleNameEditing()
            }
        }
    }

    override fun onBackPressed() {
        // Back while editing only closes the editor. currentName and tvName keep the value from
        // before editing, so the typed text is discarded.
        if (isEditing) {
            isEditing = false
            binding.edtEditName.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.ivEditPen.setImageResource(R.drawable.ic_edit_pen)
            hideKeyboard(binding.edtEditName)
        } else {
            super.onBackPressed()
            ActivityHelper.afterBackPressed(this)
        }
    }

    private fun updateStyleFragments(newName: String) {
        // tvName's text is read back for each page, so every page gets exactly the string being
        // shown.
        binding.tvName.text = newName
        specialFragment?.updateName(binding.tvName.text.toString())
        basicFragment?.updateName(binding.tvName.text.toString())
        fancyFragment?.updateName(binding.tvName.text.toString())
    }

    override fun adLoad(isFail: Boolean) {

    }

    override fun onComplete() {
        // Completion of the Callback redoes the toolbar and inset setup.
        setUpToolbarAndInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the setup coroutine keeps its main-thread step, which builds the fragments
        // and the pager, from starting once the cancellation is seen.
        setupJob?.cancel()
    }
}

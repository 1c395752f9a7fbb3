/*
 * Shows a grid of 200 randomly built nicknames for one gender and rebuilds them when the male and
 * female toolbar icons switch gender. setUpRecyclerView creates the layout manager and adapter,
 * then setUpDataInList fills the shared nicknames list from a background coroutine and passes it
 * to the adapter on the main thread. dataJob holds that coroutine so that a newer rebuild or
 * onDestroy can cancel it. The grid icon switches between one and two columns, and onClickToSave
 * opens SaveNicknameActivity with the chosen text.
 */
package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import nicknames.ui.NicknameAdapter
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.models.NicknamesModel
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import app.databinding.ActivityTrendingNameBinding
import app.interfaces.ActivityHost
import app.interfaces.SaveClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.AppState

class TrendingNameActivity : BaseActivity<ActivityTrendingNameBinding>(ActivityTrendingNameBinding::inflate), ActivityHost, OnAdLoaded, View.OnClickListener, SaveClickListener {
    override fun getAdListener(): ActivityHost? = this

    override fun adLoad(loaded: Boolean) {}


    /**
     * Passes the chosen text under AppConstants.nicknameExtraKey and starts the screen through
     * launchActivity.
     */
    override fun onClickToSave(value: String){
        val intent = Intent(this, SaveNicknameActivity::class.java)
        intent.putExtra(AppConstants.nicknameExtraKey, value)
        launchActivity(intent)
    }

    /**
     * Shared with the adapter from construction onward, and changed only on the main thread: it is
     * cleared before each rebuild and refilled once the background batch is ready.
     */
    private val nicknames = ArrayList<NicknamesModel>()
    /**
     * Chooses which name pools setUpDataInList reads, so it must be set before that call, as
     * onClick does.
     */
    private var isBoy = true // Default: Male
    private var layoutManager: GridLayoutManager? = null
    private var adapter: NicknameAdapter? = null
    private var dataJob: Job? = null

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityHelper.afterBackPressed(this)
    }

    private fun setUpToolbar() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.trending_names)
    }

    private fun setUpRecyclerView() {
        layoutManager = GridLayoutManager(this, 2)
        // The adapter exists before setUpDataInList runs, so the clear and notify there already
        // reach it, even though it is attached to the RecyclerView only afterwards.
        adapter = NicknameAdapter(this, nicknames, this)
        binding.rvTrendingNames.setLayoutManager(layoutManager)

        val llEmptyView = findViewById<LinearLayout>(R.id.llEmptyViewMain)
        binding.rvTrendingNames.setEmptyView(llEmptyView)
        binding.rvTrendingNames.setEmptyData(getString(R.string.no_data_found), R.drawable.ic_empty_box, false)

        setUpDataInList()
        binding.rvTrendingNames.setAdapter(adapter)
    }

    private fun setUpAds() {
        ActivityHelper.loadBannerAd(this, binding.adLayout.adContainer)
        ActivityHelper.applyStatusBar(this)
    }

    private fun setUpClickListeners() {
        binding.toolbar.ivTbBack.setOnClickListener(this)
        binding.toolbar.ivTbMale.setOnClickListener(this)
        binding.toolbar.ivTbFemale.setOnClickListener(this)
        binding.toolbar.ivTbGridChange.setOnClickListener(this)
    }

    private fun setUpDataInList() {
        // Clearing first empties the grid at once, so the empty view can appear until the new
        // batch lands.
        nicknames.clear()
        adapter?.notifyDataSetChanged()

        // Names are generated off the main thread into a list of their own, which joins the list
        // the adapter holds on the main thread once all entries are built. An earlier job that is
        // still running is cancelled, so its entries never arrive.
        dataJob?.cancel()
        dataJob = CoroutineScope(Dispatchers.Default).launch {
            val built = ArrayList<NicknamesModel>()
            // Each pool falls back to a single string resource when its source array is empty, so
            // random() never gets an empty array, which would throw NoSuchElementException.
            val firstNames = if (isBoy) {
                AppConstants.boysNames.takeIf {
                    it.isNotEmpty()
                } ?: arrayOf(getString(R.string.default_boys_name))
            } else {
                AppConstants.girlsNames.takeIf {
                    it.isNotEmpty()
                } ?: arrayOf(getString(R.string.default_girl_name))
            }
            val lastNames = if (isBoy) {
                AppState.rogueNames().takeIf {
                    it.isNotEmpty()
                } ?: arrayOf(getString(R.string.rogue))
            } else {
                AppState.empressNames().takeIf {
                    it.isNotEmpty()
                } ?: arrayOf(getString(R.string.enigmaempress))
            }
            // Each entry gets its own random picks
            for (i in 0 until 200) {
                val firstName = firstNames.random()
                val lastName = lastNames.random()
                // prefixes is a whole array, either one picked from fontStyleList or a fixed set
                // of nine string resources.
                val prefixes = if (AppConstants.fontStyleList.isNotEmpty()) {
                    AppConstants.fontStyleList.random()
                } else {
                    arrayOf(getString(R.string.a),getString(R.string.b),getString(R.string.c),getString(R.string.d),getString(R.string.e),getString(R.string.f),getString(R.string.g),getString(R.string.h),getString(R.string.i))
                }
                built.add(
                    NicknamesModel(
                        firstName,
                        lastName,
                        "",
                        prefixes
                    )
                )
            }
            // Touching nicknames only on Main keeps it off the background thread, and a job
            // cancelled before this point drops its batch.
            withContext(Dispatchers.Main) {
                nicknames.addAll(built)
                adapter?.setNicknames(nicknames)
            }
        }
    }

    private fun toggleGridLayout() {
        // With the initial two columns, the first tap gives one column and the list icon, and the
        // next tap gives two columns and the grid icon. If layoutManager is null, spanCount
        // compares as null, the else branch runs, and only the icon changes.
        if (layoutManager?.spanCount == 1) {
            layoutManager?.spanCount = 2
            binding.toolbar.ivTbGridChange.setImageResource(R.drawable.ic_tb_grid)
        } else {
            layoutManager?.spanCount = 1
            binding.toolbar.ivTbGridChange.setImageResource(R.drawable.ic_tb_list)
        }
        // Rebinding every item lets the existing views refresh after the span change.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    /**
     * Records which gender the current list shows. It starts false to match isBoy = true, so
     * tapping the already selected icon never rebuilds the list.
     */
    private var showingFemale = false
    private fun init() {
        setUpAds()
        setUpToolbar()
        setUpClickListeners()
        setUpRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivTbBack -> {
                onBackPressed()
            }

            R.id.ivTbFemale -> {
                isBoy = false
                binding.toolbar.ivTbMale.setImageResource(R.drawable.ic_tb_male)
                binding.toolbar.ivTbFemale.setImageResource(R.drawable.ic_tb_grad_female)
                // The first tap on female rebuilds the list, and later female taps only repaint
                // the icons.
                if (!showingFemale){
                    setUpDataInList()
                }
                showingFemale = true
            }

            R.id.ivTbMale -> {
                isBoy = true
                binding.toolbar.ivTbMale.setImageResource(R.drawable.ic_tb_grad_male)
                binding.toolbar.ivTbFemale.setImageResource(R.drawable.ic_tb_female)
                if (showingFemale){
                    setUpDataInList()
                }
                showingFemale = false
            }

            R.id.ivTbGridChange -> toggleGridLayout()
        }
    }

    /**
     * Loads the banner again and reapplies the status bar styling.
     */
    override fun onComplete() {
        setUpAds()
    }


    override fun onDestroy() {
        // The coroutine scope is not tied to the Activity lifecycle, so this cancel is what stops
        // a running build once the screen is destroyed.
        dataJob?.cancel()
        super.onDestroy()
    }
}

/*
 * Shows the user's saved nicknames from the local database in a RecyclerView grid. A tap copies a
 * name, and a long press starts a selection mode for selecting, sharing or deleting several names.
 * Loading reads rows on IO and refills the shared items list on Main. The adapter is built around
 * that same list, so changes to items are followed by adapter notify calls. Selection lives in
 * each item's isSelected flag plus selectedCount, and selection changes end in updateSelectionUi,
 * which clears selectionMode when the count reaches zero. When the list is empty, shortcut rows to
 * the generator screens fade in one after another.
 */
package com.quaroria.autonickname.activities

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import nicknames.ui.SavedNameAdapter
import com.quaroria.autonickname.R
import app.databinding.ActivitySavedListBinding
import com.quaroria.autonickname.datalayers.database.NicknameDatabase
import com.quaroria.autonickname.datalayers.database.SavedNameDbModel
import com.quaroria.autonickname.datalayers.serverad.OnAdLoaded
import app.interfaces.ActivityHost
import app.interfaces.ConfirmDeleteListener
import app.interfaces.SavedNameListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.ActivityHelper
import app.utils.AppConstants
import app.utils.PurchaseNavigator
import app.utils.copyToClipboard

class SavedListActivity : BaseActivity<ActivitySavedListBinding>(ActivitySavedListBinding::inflate),
    ActivityHost, OnAdLoaded, View.OnClickListener, SavedNameListener, ConfirmDeleteListener {

    /**
     * The five shortcut rows in fade-in order; null until setUpRowLayouts runs from init.
     */
    private var rowLayouts: Array<RelativeLayout>? = null
    private var layoutManager: GridLayoutManager? = null
    private var adapter: SavedNameAdapter? = null
    /**
     * loadItems overwrites dataJob with its inner launch; both jobs are cancelled in onDestroy.
     */
    private var dataJob: Job? = null
    private var resetJob: Job? = null
    /**
     * While true, taps toggle selection instead of copying; selectedCount is kept equal to the
     * number of items whose isSelected is true.
     */
    private var selectionMode = false
    private var selectedCount = 0
    /**
     * Used both as the delay before each row and as its fade length, so row n starts at n×1000 ms
     * and the fifth row is fully opaque at 6000 ms.
     */
    private var animationDuration = 1000L
    private var animator: ObjectAnimator? = null
    private var database: NicknameDatabase? = null
    /**
     * The adapter is given this same list at construction, so loadItems refills it in place rather
     * than replacing it.
     */
    private val items = ArrayList<SavedNameDbModel>()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts; the share chooser goes through it so handleActivityResult can clear the
     * selection afterwards.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(result) }

    override fun getAdListener(): ActivityHost? = this

    override fun adLoad(isLoaded: Boolean) {}

    /**
     * Starts selection mode and toggles item i. If toggling brings the count back to 0,
     * updateSelectionUi turns selectionMode off again.
     */
    override fun onNameLongClick(i: Int) {
        selectionMode = true
        if (!items[i].isSelected) {
            items[i].isSelected = true
            adapter?.notifyItemChanged(i)
            selectedCount++
        } else {
            items[i].isSelected = false
            adapter?.notifyItemChanged(i)
            selectedCount--
        }
        adapter?.notifyItemChanged(i)
        updateSelectionUi(selectedCount)
    }

    /**
     * Walks from the last index down so removeAt never shifts an index still to be checked. With
     * items 1 and 3 selected, removing 3 first leaves index 1 valid.
     */
    override fun onDeleteConfirmed(confirmed: Boolean) {
        if (!confirmed) return
        for (index in items.size - 1 downTo 0) {
            if (items[index].isSelected) {
                database?.nicknameDao()?.deleteNickname(items[index].id)
                items.removeAt(index)
                adapter?.notifyItemRemoved(index)
                adapter?.notifyItemRangeChanged(index, items.size)
                selectedCount--
            }
        }
        selectionMode = false
        adapter?.notifyDataSetChanged()
        updateSelectionUi(selectedCount)
    }

    /**
     * In selection mode a tap toggles the item the same way a long press does; otherwise it copies
     * the name.
     */
    override fun onNameClick(i: Int, value: String) {
        if (selectionMode) {
            if (!items[i].isSelected) {
                items[i].isSelected = true
                adapter?.notifyItemChanged(i)
                selectedCount++
            } else {
                items[i].isSelected = false
                adapter?.notifyItemChanged(i)
                selectedCount--
            }
            adapter?.notifyDataSetChanged()
            updateSelectionUi(selectedCount)
        } else {
            copyToClipboard(value)
        }
    }

    /**
     * Back first clears any selection and stays on this screen; it only leaves when not selecting,
     * going to MainActivity if the launching intent asked for it.
     */
    override fun onBackPressed() {
        if (selectionMode) {
            items.forEachIndexed { i, item ->
                if (item.isSelected) {
                    item.isSelected = false
                    adapter?.notifyItemChanged(i)
                }
            }
            adapter?.notifyDataSetChanged()
            selectedCount = 0
            updateSelectionUi(0)
        } else {
            if (intent.getBooleanExtra(AppConstants.openMainOnBackKey(), false)) {
                openMainActivity()
            } else {
                super.onBackPressed()
            }
            ActivityHelper.afterBackPressed(this)
        }
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.ivTbBack -> onBackPressed()
            R.id.ivTbGridChange -> toggleGridLayout()
            R.id.rlGenerateBtn -> openMainActivity()
            R.id.ivTbDelete -> confirmDelete()
            R.id.ivTbSelectAll -> toggleSelectAll()
            R.id.ivTbShare -> shareSelectedNames()
            R.id.rlSavedAutoBg -> openActivity(AutoGenerateActivity::class.java)
            R.id.rlSavedTrendingBg -> openActivity(TrendingNameActivity::class.java)
            R.id.rlSavedSymbolBg -> openActivity(WithSymbolActivity::class.java)
            R.id.rlSavedRandomGeneratebg -> openActivity(RandomNamesActivity::class.java)
            R.id.rlSavedStylistBg -> openActivity(StylistTextActivity::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        init()
    }

    override fun onComplete() {
        setUpAds()
    }

    /**
     * The jobs run in standalone CoroutineScopes not tied to the lifecycle, so they are cancelled
     * here to stop them touching the views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataJob?.cancel()
        resetJob?.cancel()
    }

    /**
     * database must be set before setUpRecyclerView starts loading, because loadItems reads it.
     */
    private fun init() {
        setUpAds()
        database = NicknameDatabase.getInstance(this)
        setUpToolbar()
        setUpRowLayouts()
        setUpClickListeners()
        setUpRecyclerView()
    }

    /**
     * CLEAR_TOP brings an existing MainActivity forward and drops the activities above it.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchActivity(intent)
    }

    /**
     * Switches between one and two columns and rebinds every item so rows redraw for the new span.
     */
    private fun toggleGridLayout() {
        if (layoutManager?.spanCount == 1) {
            layoutManager?.spanCount = 2
            binding.toolbar.ivTbGridChange.setImageResource(R.drawable.ic_tb_grid)
        } else {
            layoutManager?.spanCount = 1
            binding.toolbar.ivTbGridChange.setImageResource(R.drawable.ic_tb_list)
        }
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    /**
     * The parameter shadows the field; callers pass the field or 0. With an empty list and nothing
     * selected, the counts are equal, so the selected icon is shown.
     */
    private fun updateSelectionUi(selectedCount: Int) {
        if (selectedCount == 0) {
            selectionMode = false
        }
        if (selectedCount == items.size) {
            binding.toolbar.ivTbSelectAll.setImageResource(R.drawable.ic_square_selected)
        } else {
            binding.toolbar.ivTbSelectAll.setImageResource(R.drawable.ic_square_deselect)
        }
        updateSelectionToolbar()
        updateEmptyState()
    }

    /**
     * The grid toggle is shown again only outside selection mode, so it does not overlap the
     * selection actions.
     */
    private fun updateEmptyState() {
        if (items.size == 0) {
            binding.toolbar.ivTbGridChange.visibility = View.GONE
            binding.rlGenerateBtn.visibility = View.VISIBLE
            binding.ivNoData.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.VISIBLE
            startTransfersAnimations()
        } else if (!selectionMode) {
            binding.toolbar.ivTbGridChange.visibility = View.VISIBLE
        }
        if (items.size > 0) {
            binding.rlGenerateBtn.visibility = View.GONE
            binding.ivNoData.visibility = View.GONE
            binding.tvNoData.visibility = View.GONE
        }
    }

    // Fades the shortcut rows in one after another.
    private fun startTransfersAnimations() {
        // Each call launches a new job and stores it in resetJob.
        resetJob = CoroutineScope(Dispatchers.Main).launch {
            rowLayouts?.let { rows ->
                for (layout in rows) {
                    delay(animationDuration)
                    layout.visibility = View.VISIBLE
                    layout.alpha = 0f
                    animator = ObjectAnimator.ofFloat(layout, View.ALPHA, 1f)
                    animator?.duration = animationDuration
                    animator?.start()
                }
            }
        }
    }

    /**
     * Joins the selected names, each followed by a newline, so "a" and "b" give "a\nb\n". Nothing
     * is launched when no item is selected.
     */
    private fun shareSelectedNames() {
        var string = ""
        for (item in items.filter { it.isSelected }) {
            string += item.value + "\n"
        }
        if (string.length > 0) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/*")
            intent.putExtra(Intent.EXTRA_TEXT, string)
            val createChooser = Intent.createChooser(intent, getString(R.string.share_app_data))
            // The chooser is launched only if some app can handle the send intent.
            if (intent.resolveActivity(packageManager) != null) {
                resultLauncher.launch(createChooser)
            }
        }
    }

    private fun copyToClipboard(str: String) {
        copyToClipboard(this, str, AppConstants.clipboardLabel())
        // From API 33 the system shows its own clipboard confirmation, so the toast appears only
        // on older versions.
        if (Build.VERSION.SDK_INT < 33) {
            val string = getString(R.string.copied_to_clipboard)
            showToast(string, true, gravity = Gravity.CENTER)
        }
    }

    private fun confirmDelete() {
        PurchaseNavigator.showConfirmDelete(this, this)
    }

    private fun setUpAds() {
        ActivityHelper.loadBannerAd(this, binding.layoutAd.adContainer)
        ActivityHelper.applyStatusBar(this)
    }

    private fun setUpRowLayouts() {
        rowLayouts = arrayOf(
            binding.rlSavedAutoBg,
            binding.rlSavedSymbolBg,
            binding.rlSavedStylistBg,
            binding.rlSavedTrendingBg,
            binding.rlSavedRandomGeneratebg
        )
    }

    private fun setUpToolbar() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.saved_list_name)
        binding.toolbar.ivTbRight.visibility = View.GONE
        binding.toolbar.ivTbMale.visibility = View.GONE
        binding.toolbar.ivTbFemale.visibility = View.GONE
    }

    /**
     * Closes this screen after starting the chosen generator.
     */
    private fun openActivity(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        intent.putExtra(AppConstants.nameExtraKey, getString(R.string.john))
        launchActivity(intent)
        finish()
    }

    /**
     * On RESULT_OK, every selection is cleared and the toolbar is reset.
     */
    private fun handleActivityResult(activityResult: ActivityResult?) {
        BaseActivity.setExternalActivityOpened(false)
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            for (f in items.filter { it.isSelected }) {
                f.isSelected = false
            }
            selectedCount = 0
            updateSelectionUi(0)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Acts only in selection mode. If everything is selected, it deselects all and leaves the
     * mode; otherwise it selects every item.
     */
    private fun toggleSelectAll() {
        if (selectionMode) {
            if (selectedCount == items.size) {
                for (item in items) {
                    item.isSelected = false
                }
                selectedCount = 0
                selectionMode = false
            } else {
                for (item in items) {
                    item.isSelected = true
                }
                selectedCount = items.size
            }
            updateSelectionUi(selectedCount)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun loadItems() {
        // Rows are read on the IO dispatcher. Refilling the list the adapter holds, the reverse,
        // adapter update and view changes run on Main, so the list shows in the reverse of the
        // DAO's order.
        dataJob = CoroutineScope(Dispatchers.IO).launch {
            val rows = database?.nicknameDao()?.getAllNicknames()
            withContext(Dispatchers.Main) {
                items.clear()
                rows?.let { items.addAll(it) }
                items.reverse()
                // Hands the adapter the same list it already holds.
                adapter?.setSavedNames(items)
                updateEmptyState()
                // The loader is hidden once the first load completes.
                binding.pbLoader.visibility = View.GONE
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setUpClickListeners() {
        binding.toolbar.ivTbBack.setOnClickListener(this)
        binding.toolbar.ivTbGridChange.setOnClickListener(this)
        binding.rlGenerateBtn.setOnClickListener(this)
        binding.toolbar.ivTbSelectAll.setOnClickListener(this)
        binding.toolbar.ivTbShare.setOnClickListener(this)
        binding.toolbar.ivTbDelete.setOnClickListener(this)
        binding.rlSavedAutoBg.setOnClickListener(this)
        binding.rlSavedSymbolBg.setOnClickListener(this)
        binding.rlSavedStylistBg.setOnClickListener(this)
        binding.rlSavedTrendingBg.setOnClickListener(this)
        binding.rlSavedRandomGeneratebg.setOnClickListener(this)
    }

    private fun setUpRecyclerView() {
        layoutManager = GridLayoutManager(this, 2)
        adapter = SavedNameAdapter(this, items, this)
        binding.rvSavedList.layoutManager = layoutManager
        binding.rvSavedList.adapter = adapter
        // This outer IO launch only calls loadItems, which starts its own IO job.
        dataJob = CoroutineScope(Dispatchers.IO).launch { loadItems() }
    }

    /**
     * The selection actions and the grid toggle take turns: the actions show while at least one
     * item is selected.
     */
    private fun updateSelectionToolbar() {
        if (selectedCount == 0) {
            binding.toolbar.llTbSelectionActions.visibility = View.GONE
            binding.toolbar.ivTbGridChange.visibility = View.VISIBLE
        } else {
            binding.toolbar.llTbSelectionActions.visibility = View.VISIBLE
            binding.toolbar.ivTbGridChange.visibility = View.GONE
        }
    }

}

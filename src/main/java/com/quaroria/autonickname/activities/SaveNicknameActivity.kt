/*
 * Reads the nickname extra into a TextView. On the save tap, it writes that text as a new
 * SavedNameDbModel through NicknameDatabase's DAO, starts SavedListActivity with the
 * openMainOnBack flag, and finishes itself so back from the saved list does not return here.
 */
package com.quaroria.autonickname.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ActivitySaveNicknameBinding
import app.utils.ActivityHelper
import app.utils.AppConstants
import com.quaroria.autonickname.R
import com.quaroria.autonickname.datalayers.database.NicknameDatabase
import com.quaroria.autonickname.datalayers.database.SavedNameDbModel

/**
 * Shows the nickname a generator screen handed on; the user's tap saves it and opens the saved
 * list, whose back then leads to the main screen.
 */
class SaveNicknameActivity : BaseActivity<ActivitySaveNicknameBinding>(ActivitySaveNicknameBinding::inflate),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared toolbar's gender and grid controls are hidden here; only its back control is
        // wired.
        with(binding.toolbar) {
            tvToolbarTitle.text = getString(R.string.save_nickname)
            ivTbMale.visibility = View.GONE
            ivTbFemale.visibility = View.GONE
            ivTbGridChange.visibility = View.GONE
            ivTbBack.setOnClickListener(this@SaveNicknameActivity)
        }
        // A missing extra leaves the text empty, and saving then stores an empty string.
        binding.tvNickname.text = intent.getStringExtra(AppConstants.nicknameExtraKey)
        binding.tvSave.setOnClickListener(this)
        // ActivityHelper hides this container rather than filling it.
        ActivityHelper.loadBannerAd(this, binding.adLayout.adContainer)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivTbBack -> onBackPressed()
            R.id.tvSave -> saveNickname()
        }
    }

    private fun saveNickname() {
        NicknameDatabase.getInstance(this).nicknameDao()
            .addNickname(SavedNameDbModel(value = binding.tvNickname.text.toString()))
        launchActivity(
            Intent(this, SavedListActivity::class.java).putExtra(AppConstants.openMainOnBackKey(), true)
        )
        // Finishing after the launch removes this screen from the back stack.
        finish()
    }
}

/*
 * Lets a user delete their account after confirming in a dialog, and reacts to the outcome.
 * Tapping the delete button opens ConfirmDeleteDialog, and only a positive result from that dialog
 * calls the view model's deleteAccount. initData collects the view model's deleteResult flow,
 * showing a loading indicator while loading and hiding it on success or error. On success it
 * clears the stored user, turns VIP status off, notifies UserManager of the login change and hands
 * an intent for HomeActivity to benzoate_2.eltaza.
 */
package com.qualeren.ai.module.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.login.dialog.ConfirmDeleteDialog
import com.qualeren.ai.module.login.viewmodel.LoginViewModel
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.util.benzoate_2
import kotlinx.coroutines.launch
import overdrawn.ActivityDeleteAccountBinding

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    /**
     * Shared by the confirmation callback, which starts the deletion, and by initData, which
     * observes its outcome.
     */
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }

    override fun createBinding() = ActivityDeleteAccountBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.back.addScaleClick()
        binding.back.setOnClickListener(::onBackClick)
        binding.deleteButton.setOnClickListener(::onDeleteClick)
        // Parsed with HtmlCompat so that markup in the string resources shows as styled text
        // rather than literal tags.
        binding.tips1.text = HtmlCompat.fromHtml(
            getString(R.string.delete_account_tips1),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tips2.text = HtmlCompat.fromHtml(
            getString(R.string.delete_account_tips2),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tips3.text = HtmlCompat.fromHtml(
            getString(R.string.delete_account_tips3),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun initData() {
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.deleteResult.collect {
                when (it.status) {
                    Status.LOADING -> {
                        showLoading(false)
                    }
                    Status.SUCCESS -> {
                        dismissLoading()
                        // The local user, the VIP flag and the login state are all reset before
                        // the HomeActivity intent is handed off.
                        viewModel.clearUser()
                        VipInfoManager.getInstance().setVip(false)
                        UserManager.onLoginStateChanged { }
                        benzoate_2.eltaza(this@DeleteAccountActivity, Intent(this@DeleteAccountActivity, HomeActivity::class.java))
                    }
                    Status.ERROR -> {
                        // An error only hides the loading indicator, so the user stays on this
                        // screen and can try again.
                        dismissLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDeleteClick(view: View) {
        val dialog = ConfirmDeleteDialog.newInstance()
        // Each tap creates a new dialog and registers a new result listener for it.
        dialog.show(supportFragmentManager, null)
        // Start the deletion only once the user has confirmed in the dialog
        dialog.setFragmentResultListener("confirmDeleteRequest") { _, bundle ->
            if (bundle.getBoolean("deleteResult")) {
                // getBoolean returns false for a missing key, so an absent result never triggers
                // deletion.
                viewModel.deleteAccount()
            }
        }
    }
}

package com.qualeren.ai.module.login.dialog

import android.os.Bundle
import com.qualeren.ai.view.dialog.BottomChoiceDialog
import com.qualeren.ai.base.utils.expandTouchArea
import overdrawn.DialogLogoutBinding

/**
 * Asks before signing out. Logout posts true under REQUEST_KEY / RESULT_KEY, Cancel posts false;
 * close, back and an outside tap post nothing. Each closes the dialog.
 */
class LogoutDialog : BottomChoiceDialog<DialogLogoutBinding>(REQUEST_KEY, RESULT_KEY) {

    override fun createBinding(): DialogLogoutBinding {
        return DialogLogoutBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The close icon is small, so its tap area is enlarged.
        binding.close.expandTouchArea()
        // Close dismisses without sendChoice, so the listener gets no result, neither true nor
        // false.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancel.setOnClickListener { sendChoice(false) }
        binding.logout.setOnClickListener { sendChoice(true) }
    }

    companion object {
        /**
         * The listener must register under these same two keys, or the choice never reaches it.
         */
        const val REQUEST_KEY = "logoutRequest"
        const val RESULT_KEY = "logoutResult"

        fun newInstance(): LogoutDialog {
            return LogoutDialog()
        }
    }
}

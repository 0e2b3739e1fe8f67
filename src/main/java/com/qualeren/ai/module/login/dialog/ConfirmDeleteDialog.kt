package com.qualeren.ai.module.login.dialog

import android.os.Bundle
import com.qualeren.ai.view.dialog.BottomChoiceDialog
import com.qualeren.ai.base.utils.expandTouchArea
import overdrawn.DialogConfirmDeleteBinding

/**
 * The last question before the account is deleted. Delete posts true under REQUEST_KEY /
 * RESULT_KEY, Cancel posts false; close, back and an outside tap post nothing. Each closes the
 * dialog.
 */
class ConfirmDeleteDialog : BottomChoiceDialog<DialogConfirmDeleteBinding>(REQUEST_KEY, RESULT_KEY) {

    override fun createBinding(): DialogConfirmDeleteBinding {
        return DialogConfirmDeleteBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The close icon is small, so its tap area is enlarged.
        binding.close.expandTouchArea()
        // Close dismisses without sendChoice, so the listener gets no result at all, neither true
        // nor false.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancel.setOnClickListener { sendChoice(false) }
        binding.delete.setOnClickListener { sendChoice(true) }
    }

    companion object {
        /**
         * Whoever listens for the choice must register under these same two keys, or the result
         * never reaches it.
         */
        const val REQUEST_KEY = "confirmDeleteRequest"
        const val RESULT_KEY = "deleteResult"

        fun newInstance(): ConfirmDeleteDialog {
            return ConfirmDeleteDialog()
        }
    }
}

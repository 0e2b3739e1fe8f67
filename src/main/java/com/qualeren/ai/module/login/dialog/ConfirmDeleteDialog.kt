package com.qualeren.ai.module.login.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.expandTouchArea
import com.qualeren.art.ai.R
import overdrawn.DialogConfirmDeleteBinding

/**
 * The last question before the account is deleted. Delete posts true under REQUEST_KEY /
 * RESULT_KEY, Cancel posts false; close, back and an outside tap post nothing. Each closes the
 * dialog.
 */
class ConfirmDeleteDialog : BaseDialogFragment<DialogConfirmDeleteBinding>() {

    override fun createBinding(): DialogConfirmDeleteBinding {
        return DialogConfirmDeleteBinding.inflate(layoutInflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun loadData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.expandTouchArea()
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancel.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
            dismissAllowingStateLoss()
        }
        binding.delete.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_KEY = "confirmDeleteRequest"
        const val RESULT_KEY = "deleteResult"

        fun newInstance(): ConfirmDeleteDialog {
            return ConfirmDeleteDialog()
        }
    }
}

/*
 * Builds the delete prompt from its binding with fixed texts. Only confirm posts a result, so a
 * listener on "deleteRequest" gets nothing when the user backs out.
 */
package com.qualeren.ai.view.dialog

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.art.ai.R

import overdrawn.DialogMyWorkDeleteBinding

/**
 * Asks before a work is deleted. Confirm sends the result "deleteRequest" with "isDelete" true;
 * cancel and close only close the dialog.
 */
class MyWorkDeleteDialog : BaseDialogFragment<DialogMyWorkDeleteBinding>() {

    companion object {
        fun benzoate(): MyWorkDeleteDialog {
            return MyWorkDeleteDialog()
        }
    }

    override fun createBinding(): DialogMyWorkDeleteBinding {
        return DialogMyWorkDeleteBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.my_work_delete_title)
        binding.tips.setText(R.string.my_work_delete_tips)
        binding.confirm.setOnClickListener {
            // The bundle carries only true and does not name the work, so the caller must know
            // which work it asked about.
            setFragmentResult("deleteRequest", bundleOf("isDelete" to true))
            dismissAllowingStateLoss()
        }
        // Cancel and close post no result.
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun loadData() {
    }
}

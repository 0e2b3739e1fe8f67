package com.qualeren.ai.view.dialog

import android.content.DialogInterface
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.art.ai.R

import overdrawn.DialogPurchaseSuccessfulBinding

/**
 * Tells the user the purchase went through. The page listens for the result
 * "PurchaseSuccessfulDialog": "purchaseSuccessResult" is true when the button is pressed and false
 * when the dialog is cancelled.
 */
class PurchaseSuccessfulDialog : BaseDialogFragment<DialogPurchaseSuccessfulBinding>() {

    companion object {
        fun newInstance(): PurchaseSuccessfulDialog {
            return PurchaseSuccessfulDialog()
        }
    }

    override fun createBinding(): DialogPurchaseSuccessfulBinding {
        return DialogPurchaseSuccessfulBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.purchase_successful_title)
        binding.tips.setText(R.string.purchase_successful_tips)
        binding.btnTry.setText(R.string.purchase_successful_button)
        binding.btnTry.setOnClickListener {
            // The result is set before the dismiss, so the page hears true from the button.
            sendResult(true)
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {
    }

    /**
     * Back or an outside tap cancels the dialog, and the page then hears false. The button's
     * dismiss does not call onCancel, so only one result is sent.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(false)
    }

    private fun sendResult(success: Boolean) {
        setFragmentResult("PurchaseSuccessfulDialog", bundleOf("purchaseSuccessResult" to success))
    }
}

package com.qualeren.ai.view.dialog

import android.os.Bundle

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.art.ai.R

import overdrawn.PurchaseDialogBinding

/**
 * Shown when the server could not verify a purchase (no network or a server error). Restart runs
 * the retry set by the page and closes the dialog; cancel and close only close it.
 */
class PurchaseDialog : BaseDialogFragment<PurchaseDialogBinding>() {

    /**
     * Not saved with the fragment. After the dialog is recreated this is null, and restart only
     * closes it.
     */
    private var retryListener: (() -> Unit)? = null

    companion object {
        fun newInstance(): PurchaseDialog {
            return PurchaseDialog()
        }
    }

    /**
     * The page sets this before showing the dialog. Without it, restart only dismisses.
     */
    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    override fun createBinding(): PurchaseDialogBinding {
        return PurchaseDialogBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.purchase_verify_failed_title)
        binding.tips.setText(R.string.purchase_verify_failed_tips)
        binding.restart.setOnClickListener {
            // The dialog is dismissed before the retry runs.
            dismissAllowingStateLoss()
            retryListener?.invoke()
        }
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun loadData() {
    }
}

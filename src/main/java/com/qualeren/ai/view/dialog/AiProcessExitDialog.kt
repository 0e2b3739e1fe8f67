/*
 * Shows a bottom-anchored sheet for leaving an AI processing flow and passes the user's choice
 * back through two callback properties that the host assigns after newInstance. The close view
 * only dismisses. Neither callback dismisses the dialog, so the host decides what happens next.
 * Window layout is applied in onStart and the animation style in onViewCreated.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R

import overdrawn.DialogAiProcessExitBinding

class AiProcessExitDialog : BaseDialogFragment<DialogAiProcessExitBinding>() {

    /**
     * Invoked from the exit view's click. If the host leaves it null, the tap does nothing.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    companion object {
        fun newInstance(): AiProcessExitDialog {
            return AiProcessExitDialog()
        }
    }

    override fun createBinding(): DialogAiProcessExitBinding {
        return DialogAiProcessExitBinding.inflate(layoutInflater, null, false)
    }

    override fun loadData() {
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.exit.setOnClickListener {
            // Returns early when isThrottled reports the view as throttled, so repeated taps are
            // filtered before onConfirm runs.
            if (it.isThrottled()) return@setOnClickListener
            onConfirm?.invoke()
        }

        // The view named confirm triggers onCancel, not onConfirm, and has no throttle check.
        binding.confirm.setOnClickListener {
            onCancel?.invoke()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom with a transparent background
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the enter and exit animation on the dialog's window. This is a no-op when no dialog
        // or window exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}

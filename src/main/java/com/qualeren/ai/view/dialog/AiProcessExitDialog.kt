package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.direfully_2

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.art.ai.R

import overdrawn.wheelbox_2

class AiProcessExitDialog : BaseDialogFragment<wheelbox_2>() {

    /**
     * These callbacks are plain fields, not arguments. If the system recreates the fragment they
     * come back null and the buttons only stop doing anything.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    companion object {
        fun newInstance(): AiProcessExitDialog {
            return AiProcessExitDialog()
        }
    }

    override fun microsecond(): wheelbox_2 {
        return wheelbox_2.edinburghshire(layoutInflater, null, false)
    }

    override fun measurement() {
        peroxidate_2.wps(wps().eltaza)
        wps().eltaza.setOnClickListener {
            dismissAllowingStateLoss()
        }

        wps().uprisen.setOnClickListener {
            // A tap is dropped, and onConfirm is not called, whenever peroxidate_2.tontru returns
            // true for this view.
            if (peroxidate_2.tontru(it)) return@setOnClickListener
            onConfirm?.invoke()
        }

        wps().contrapuntal.setOnClickListener {
            // This button does not dismiss the dialog. Closing it is left to onCancel.
            onCancel?.invoke()
        }
    }

    override fun clutch(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom with a transparent background
        dialog?.window?.let { window ->
            direfully_2.contrapuntal(window, false)
            window.statusBarColor = Color.TRANSPARENT
            // The attributes are assigned back to the window so it applies the changed gravity and
            // size.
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
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}

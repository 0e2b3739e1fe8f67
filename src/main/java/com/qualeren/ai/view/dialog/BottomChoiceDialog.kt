/*
 * Shared base of the bottom choice dialogs: subclasses bind their views and call sendChoice. This
 * class sizes the window in onStart and sets its animation once the view exists.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.art.ai.R

/**
 * A dialog at the bottom of the screen that asks one question: [sendChoice] posts the answer as the
 * fragment result [requestKey], boolean [resultKey], and closes it.
 */
abstract class BottomChoiceDialog<T : psyche.contrapuntal_2>(
    private val requestKey: String,
    private val resultKey: String
) : BaseDialogFragment<T>() {

    /**
     * Subclasses fill their views in initViews, so there is nothing to load.
     */
    override fun loadData() {
    }

    protected fun sendChoice(choice: Boolean) {
        // Posted before the dismiss, while the dialog is still attached.
        setFragmentResult(requestKey, bundleOf(resultKey to choice))
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists: full width at the bottom, with height
        // following the content.
        dialog?.window?.let {
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}

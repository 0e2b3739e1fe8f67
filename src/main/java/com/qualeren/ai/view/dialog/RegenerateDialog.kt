/*
 * Shows a bottom-anchored dialog with a rounded cover image, loaded from the picture argument, and
 * a tip text chosen by the isTemplate flag. newInstance stores both values in the fragment
 * arguments, and the lazy properties read them back, so they survive fragment recreation. Confirm
 * posts REGENERATE_RESULT under RESULT_KEY on the REQUEST_KEY fragment-result channel and then
 * dismisses. Close and cancel only dismiss. onStart sizes and styles the window, and onViewCreated
 * sets its animation.
 */
package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.addScaleClick
import com.bumptech.glide.Glide
import com.qualeren.art.ai.R
import overdrawn.DialogRegenerateBinding

class RegenerateDialog : BaseDialogFragment<DialogRegenerateBinding>() {

    companion object {
        const val REQUEST_KEY = "regenerateRequest"
        const val RESULT_KEY = "regenerateResult"

        const val REGENERATE_RESULT = 1
        const val SECOND_RESULT = 2

        /**
         * Build through this factory rather than the constructor, because the lazy properties only
         * read from arguments.
         */
        fun newInstance(picture: String, isTemplate: Boolean = false) =
            RegenerateDialog().apply {
                arguments = bundleOf("isTemplate" to isTemplate, "picture" to picture)
            }
    }

    private val picture: String? by lazy { arguments?.getString("picture") }
    /**
     * Falls back to false when there are no arguments or the key is absent.
     */
    private val isTemplate: Boolean by lazy { arguments?.getBoolean("isTemplate", false) ?: false }

    override fun loadData() {}

    /**
     * The +0.5f rounds to the nearest pixel. For example, at density 2.75 it gives 27.5 + 0.5 = 28
     * px. Density comes from the system metrics, not the fragment's context.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Corner radius of 10dp converted to pixels
        Glide.with(this).load(picture)
            .transform(RoundedCorners((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            .into(binding.cover)
        binding.tips.setText(
            getString(if (isTemplate) R.string.template_regenerate_tips else R.string.ai_art_regenerate_tips)
        )
        binding.close.addScaleClick()
        // Unlike cancel and confirm, this listener has no throttle check.
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.cancel.setOnClickListener {
            // A throttled tap returns without dismissing.
            if (it.isThrottled()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // The result is set before dismissal. The listener registered for REQUEST_KEY reads
            // RESULT_KEY from the bundle.
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to REGENERATE_RESULT))
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding() = DialogRegenerateBinding.inflate(layoutInflater, null, false)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Lets the dialog draw behind the system bars, with a transparent status bar.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            // Reassigning attributes makes the window apply the changed gravity and size: full
            // width, content height, pinned to the bottom.
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Clears the default dialog background so only the inflated layout is visible.
            window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}

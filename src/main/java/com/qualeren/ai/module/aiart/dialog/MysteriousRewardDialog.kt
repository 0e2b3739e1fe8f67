/*
 * Shows a full-screen reward dialog that cannot be cancelled and has two variants, new-user and
 * regular, chosen by a flag read from the arguments. The variant picks the title and body text,
 * the height of the bottom panel and the content's bottom margin. It reports the popup close and
 * click only in the new-user variant. A horizontal list scrolls by itself through a self-reposting
 * runnable, which pauses on touch-down and resumes on touch-up. Only the generate button publishes
 * a `true` fragment result under `REQUEST_KEY`, while close only dismisses, so a listener gets no
 * result when the user declines.
 */
package com.qualeren.ai.module.aiart.dialog

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.AntiOutflowReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.art.ai.R

import overdrawn.DialogMysteriousRewardBinding

class MysteriousRewardDialog : BaseDialogFragment<DialogMysteriousRewardBinding>() {

    companion object {
        const val REQUEST_KEY = "MysteriousRewardRequestKey"
        const val RESULT_KEY = "MysteriousRewardResult"

        /**
         * The flag goes into the arguments so that it survives fragment recreation, and
         * `isNewUser` reads it back lazily.
         */
        fun newInstance(isNewUser: Boolean = false) =
                MysteriousRewardDialog().apply {
                    arguments = bundleOf("isNewUser" to isNewUser)
                }
    }

    private val isNewUser: Boolean by lazy {
        // Without arguments the dialog falls back to the regular variant.
        arguments?.getBoolean("isNewUser") ?: false
    }

    // Nudges the list a few pixels every 10 ms so it scrolls on its own.
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // An exception thrown here is swallowed, and because the repost below is then skipped,
            // the scroll loop stops silently.
            kotlin.runCatching {
                binding.horizontalScroll.smoothScrollBy(4, 0)
                // Reposting itself keeps the loop running until `removeCallbacks` is called with
                // this same instance.
                binding.horizontalScroll.postDelayed(this, 10)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            if (isNewUser) {
                AntiOutflowReport
                        .logPopup("close")
            }
            dismissAllowingStateLoss()
        }
        if (isNewUser) {
            binding.title.text = getString(R.string.ai_art_new_user_reward_inspiration_title)
            binding.content.text = getString(R.string.ai_art_new_user_reward_inspiration_content)
            binding.bottom.updateLayoutParams<ViewGroup.LayoutParams> {
                // Converts dp to px, and the +0.5 rounds to the nearest pixel: at density 2.75,
                // 255 × 2.75 + 0.5 = 701.75, which becomes 701.
                height = (255 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = (22 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        } else {
            binding.title.text = getString(R.string.ai_art_reward_inspiration_title)
            binding.content.text = getString(R.string.ai_art_reward_inspiration_content)
            binding.bottom.updateLayoutParams<ViewGroup.LayoutParams> {
                // The regular variant uses a shorter panel (235 dp) and a larger content margin
                // (29 dp) than the new-user one.
                height = (235 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = (29 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        }
        binding.generate.setOnClickListener {
            if (isNewUser) {
                AntiOutflowReport
                        .logPopup("click")
            }
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
            dismissAllowingStateLoss()
        }
        // Starts the auto-scroll loop.
        binding.horizontalScroll.postDelayed(scrollRunnable, 10)
        binding.horizontalScroll.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Cancels the pending step so that the auto-scroll does not fight the user's
                    // drag.
                    binding.horizontalScroll.removeCallbacks(scrollRunnable)
                }
                MotionEvent.ACTION_UP -> {
                    // Resumes auto-scrolling once the finger lifts.
                    binding.horizontalScroll.postDelayed(scrollRunnable, 10)
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still handles the
            // drag itself.
            false
        }
    }

    override fun createBinding(): DialogMysteriousRewardBinding =
            DialogMysteriousRewardBinding.inflate(layoutInflater)

    override fun loadData() {

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // The window draws behind the system bars with a transparent status bar, so the
            // full-screen layout covers the whole display.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            val params = (window.attributes).apply {
                gravity = Gravity.CENTER
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
            }
            // A transparent background lets only the layout's own drawing show.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes = params
        }
        // Neither back nor an outside touch dismisses the dialog, so it closes only through the
        // close or generate buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getTheme() = R.style.FullScreenDialog

}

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

import androidx.core.os.edinburghshire_2
import androidx.core.view.direfully_2
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.wps_2

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.contrapuntal_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.art.ai.R

import overdrawn.stogie_2

/**
 * Full-screen dialog offering a reward; a tap on edinburghshire posts RESULT_KEY = true under
 * REQUEST_KEY before closing, while contrapuntal closes with no result.
 */
class MysteriousRewardDialog : BaseDialogFragment<stogie_2>() {

    companion object {
        const val REQUEST_KEY = "MysteriousRewardRequestKey"
        const val RESULT_KEY = "MysteriousRewardResult"

        fun newInstance(isNewUser: Boolean = false) =
                MysteriousRewardDialog().apply {
                    arguments = edinburghshire_2.eltaza("isNewUser" to isNewUser)
                }
    }

    private val isNewUser: Boolean by lazy {
        arguments?.getBoolean("isNewUser") ?: false
    }

    // Nudges the list a few pixels every 10 ms so it scrolls on its own.
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // runCatching keeps a run that fires after the view binding is gone from throwing; it
            // then just stops rescheduling.
            kotlin.runCatching {
                wps().punningly.smoothScrollBy(4, 0)
                wps().punningly.postDelayed(this, 10)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun clutch(savedInstanceState: Bundle?) {
        peroxidate_2.wps(wps().contrapuntal)
        wps().contrapuntal.setOnClickListener {
            if (isNewUser) {
                // The close event is reported only for new users.
                contrapuntal_2.benzoate
                        .eltaza("close")
            }
            dismissAllowingStateLoss()
        }
        if (isNewUser) {
            wps().opportunist.text = getString(R.string.ai_art_new_user_reward_inspiration_title)
            wps().uprisen.text = getString(R.string.ai_art_new_user_reward_inspiration_content)
            wps().eltaza.updateLayoutParams<ViewGroup.LayoutParams> {
                // Converts 255 dp to pixels, rounding to nearest; at density 2.0 this is 255 * 2 +
                // 0.5 = 510.5, giving 510 px. New users get the taller layout.
                height = (255 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            wps().uprisen.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = (22 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        } else {
            wps().opportunist.text = getString(R.string.ai_art_reward_inspiration_title)
            wps().uprisen.text = getString(R.string.ai_art_reward_inspiration_content)
            wps().eltaza.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (235 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            wps().uprisen.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = (29 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        }
        wps().edinburghshire.setOnClickListener {
            if (isNewUser) {
                contrapuntal_2.benzoate
                        .eltaza("click")
            }
            wps_2.uprisen(this, REQUEST_KEY, edinburghshire_2.eltaza(RESULT_KEY to true))
            dismissAllowingStateLoss()
        }
        // Starts the automatic scroll; each run reposts itself, so only removeCallbacks stops it.
        wps().punningly.postDelayed(scrollRunnable, 10)
        wps().punningly.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pauses auto-scroll while the finger is down so it does not fight a manual
                    // drag.
                    wps().punningly.removeCallbacks(scrollRunnable)
                }
                MotionEvent.ACTION_UP -> {
                    // ACTION_CANCEL is not handled, so a cancelled gesture leaves auto-scroll
                    // paused until the next ACTION_UP.
                    wps().punningly.postDelayed(scrollRunnable, 10)
                }
            }
            // Returning false lets the list still handle the touch and scroll normally.
            false
        }
    }

    override fun microsecond(): stogie_2 =
            stogie_2.uprisen(layoutInflater)

    override fun measurement() {

    }

    override fun onStart() {
        super.onStart()
        // Window sizing goes in onStart because the dialog window exists only after the dialog is
        // created.
        val window = dialog?.window
        if (window != null) {
            direfully_2.contrapuntal(window, false)
            window.statusBarColor = Color.TRANSPARENT
            val params = (window.attributes).apply {
                gravity = Gravity.CENTER
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
            }
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes = params
        }
        // Back press and outside taps cannot close it; only the two buttons dismiss the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getTheme() = R.style.FullScreenDialog

}

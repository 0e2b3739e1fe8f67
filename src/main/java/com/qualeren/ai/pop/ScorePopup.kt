/*
 * Shows a centred five-star rating dialog. The dialog cannot be closed with back or with a tap
 * outside it. onViewCreated gives the close button and all five stars one shared listener. A star
 * tap fills the stars up to the one tapped and reports the click through StatUtils. One to three
 * stars then open FeedbackActivity and dismiss at once; four or five pass the store listing URL to
 * openInApp and dismiss 500 ms later on the main handler.
 */
package com.qualeren.ai.pop

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.StatUtils
import com.qualeren.ai.module.feedback.FeedbackActivity
import com.qualeren.art.ai.R
import com.bribeza.base.util.MainHandler
import com.bribeza.base.util.openInApp
import overdrawn.ScorePopupBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction

class ScorePopup(val activity: Activity) : BasePopupWindow(activity) {
    private var score: Int = 0

    /**
     * Inflated during construction from the activity's layoutInflater, so every view already
     * exists when init assigns contentView and when onViewCreated wires the listeners.
     */
    private var binding = ScorePopupBinding.inflate(activity.layoutInflater)

    init {
        contentView = binding.root
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
        hideKeyboardOnDismiss(true)
        setShowAnimation(AnimationHelper.asAnimation().withDirection(Direction.BOTTOM).toShow())
    }

    /**
     * Used for ratings of one to three. It starts the feedback screen and closes the popup in the
     * same step.
     */
    private fun goFeedBack() {
        FeedbackActivity.start(activity)
        dismiss()
    }

    private fun goGooglePlay() {
        context.openInApp("https://play.google.com/store/apps/details?id=com.qualeren.art.ai")
        // The dismissal is posted to the main handler 500 ms later instead of running right away,
        // so the popup stays on screen after openInApp returns.
        MainHandler.getMainHandler().postDelayed({
            this@ScorePopup.dismiss()
        }, 500)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val clickView: Array<View?> = arrayOf(
                binding.close,
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5
        )

        // Star N sets stars 1 to N to this drawable and the rest to empty. For example, star3
        // gives full, full, full, empty, empty.
        val full = R.drawable.art_ic_set_star
        val empty = R.drawable.art_ic_set_star_norma

        // One listener serves all six views and picks the branch by comparing the clicked view
        // with each binding field.
        val clickListener = View.OnClickListener {
            // Taps that isThrottled flags end here, before the score, the stars or the report
            // change.
            if (it.isThrottled()) {
                return@OnClickListener
            }

            if (it == binding.close) {
                dismiss()
            } else if (it == binding.star1) {
                score = 1
                StatUtils.reportScoreClick()
                binding.star1.setImageResource(full)
                binding.star2.setImageResource(empty)
                binding.star3.setImageResource(empty)
                binding.star4.setImageResource(empty)
                binding.star5.setImageResource(empty)
                goFeedBack()
            } else if (it == binding.star2) {
                score = 2
                StatUtils.reportScoreClick()
                binding.star1.setImageResource(full)
                binding.star2.setImageResource(full)
                binding.star3.setImageResource(empty)
                binding.star4.setImageResource(empty)
                binding.star5.setImageResource(empty)
                goFeedBack()
            } else if (it == binding.star3) {
                score = 3
                StatUtils.reportScoreClick()
                binding.star1.setImageResource(full)
                binding.star2.setImageResource(full)
                binding.star3.setImageResource(full)
                binding.star4.setImageResource(empty)
                binding.star5.setImageResource(empty)
                goFeedBack()
            } else if (it == binding.star4) {
                score = 4
                StatUtils.reportScoreClick()
                binding.star1.setImageResource(full)
                binding.star2.setImageResource(full)
                binding.star3.setImageResource(full)
                binding.star4.setImageResource(full)
                binding.star5.setImageResource(empty)
                // Four and five stars go to the store page, while one to three go to in-app
                // feedback.
                goGooglePlay()
            } else if (it == binding.star5) {
                score = 5
                StatUtils.reportScoreClick()
                binding.star1.setImageResource(full)
                binding.star2.setImageResource(full)
                binding.star3.setImageResource(full)
                binding.star4.setImageResource(full)
                binding.star5.setImageResource(full)
                goGooglePlay()
            }
        }

        clickView.forEach {
            it?.setOnClickListener(clickListener)
        }
    }
}

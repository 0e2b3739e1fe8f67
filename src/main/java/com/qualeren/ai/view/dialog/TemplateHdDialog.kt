/*
 * A bottom-anchored dialog shows a template picture and gates the HD action behind VIP status. VIP
 * users see cancel and confirm, and other users see watch-ad and go-pro; the buttons are chosen
 * once, in loadData. Tapping confirm, or tapping watch-ad when an ad can be shown, posts a
 * fragment result of true under REQUEST_KEY and RESULT_KEY, then dismisses. Go-pro opens the
 * purchase screen, and close and cancel just dismiss, so none of these three posts a result.
 * Create the dialog through newInstance so the picture argument exists, and register a listener
 * for REQUEST_KEY before showing it.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.bumptech.glide.Glide
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.InterstitialAdHandler
import com.telsavio.handler.handler.RewardedAdHandler
import com.bribeza.base.app.BaseApplication
import androidx.core.view.isGone
import androidx.core.view.isVisible
import overdrawn.DialogTemplateHdBinding

class TemplateHdDialog : BaseDialogFragment<DialogTemplateHdBinding>() {

    companion object {
        /**
         * Callers listen under this key; every result this dialog posts carries RESULT_KEY set to
         * true, and dismissing without acting posts nothing.
         */
        const val REQUEST_KEY = "templateHdRequest"

        const val RESULT_KEY = "templatedResult"

        /**
         * 创建实例，按需传递参数
         *
         * @param picture 图片
         * @return TemplateHdDialog 实例
         */
        fun newInstance(picture: String): TemplateHdDialog {
            // The picture goes into the arguments bundle so the fragment can read it back after
            // being recreated.
            return TemplateHdDialog().apply {
                arguments = bundleOf(
                    "picture" to picture,
                )
            }
        }

    }

    /**
     * Falls back to an empty string when the dialog was not created through newInstance.
     */
    private val picture by lazy {
        arguments?.getString("picture").orEmpty()
    }

    override fun createBinding() = DialogTemplateHdBinding.inflate(layoutInflater, null, false)

    override fun initViews(bundle: Bundle?) {
        Glide.with(this).load(picture)
            .into(binding.cover)
    }

    override fun loadData() {
        // VIP status is read only here, so a change while the dialog is open does not swap the
        // buttons.
        if (VipInfoManager.getInstance().isVip()) {
            binding.cancel.isVisible = true
            binding.confirm.isVisible = true
            binding.watchAd.isGone = true
            binding.goPro.isGone = true
        } else {
            binding.cancel.isGone = true
            binding.confirm.isGone = true
            binding.watchAd.isVisible = true
            binding.goPro.isVisible = true
        }
        // Preloads a rewarded ad under the same scene key that checkRewardAd uses, so one may be
        // ready by the time watch-ad is tapped.
        RewardedAdHandler.checkAndLoad(BaseApplication.instance, "ad_scenes_generate_hd_image")
        binding.close.addScaleClick()
        // 取消
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 取消
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // Throttling stops a quick double tap from posting the result twice.
            if (it.isThrottled()) return@setOnClickListener
            setFragmentResult(
                REQUEST_KEY, bundleOf(RESULT_KEY to true)
            )
            dismissAllowingStateLoss()
        }
        binding.watchAd.setOnClickListener {
            // checkRewardAd returns true only when it started showing an ad; the result is posted
            // right away, because the ad is shown with null callbacks.
            if (checkRewardAd()) {
                setFragmentResult(
                    REQUEST_KEY, bundleOf(RESULT_KEY to true)
                )

                dismissAllowingStateLoss()
            }
        }
        // 订阅
        binding.goPro.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // The source tag is passed to the purchase screen, and the dialog closes without
            // posting a result, so the caller's HD action does not run.
            PurchaseActivity.start(
                requireContext(), "generate_hd_image"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window edge to edge with a transparent status bar and background, full width,
        // wrapped height and pinned to the bottom.
        dialog?.window?.run {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            attributes.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT

                // Reassigning the edited params makes the window apply the new gravity and size.
                attributes = this
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Back presses and outside taps cannot close the dialog, so only its own buttons dismiss
        // it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    /**
     * Prefers a rewarded ad over an interstitial. When neither is ready, it shows a message,
     * reloads both for the next tap and returns false, so the dialog stays open.
     */
    private fun checkRewardAd(): Boolean {
        return with(BaseApplication.instance) {
            if (RewardedAdHandler.isAnyReady(this) || InterstitialAdHandler.isAnyReady(this)) {
                if (RewardedAdHandler.isAnyReady(this)) {
                    RewardedAdHandler.showRewarded(
                        requireActivity(), "ad_scenes_generate_hd_image", null, null
                    )
                } else {
                    InterstitialAdHandler.showInterstitial(
                        requireActivity(), "ad_scenes_generate_hd_image", null
                    )
                }
                true
            } else {
                this@TemplateHdDialog.showMessage(
                    R.string.no_reward_ad
                )
                InterstitialAdHandler.preloadAll(this, "ad_scenes_generate_hd_image")
                RewardedAdHandler.checkAndLoad(this, "ad_scenes_generate_hd_image")
                false
            }
        }
    }


}

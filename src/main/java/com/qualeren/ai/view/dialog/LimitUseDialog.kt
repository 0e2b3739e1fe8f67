package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.ReportUtil
import com.qualeren.ai.base.report.SensitiveReporter
import com.qualeren.ai.base.utils.ViewUtils
import com.qualeren.ai.cache.CacheManager
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.module.aiart.dialog.SensitiveWordsDialog
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.AdStrategy
import com.qualeren.ai.util.ToastUtil
import com.qualeren.ai.util.UiConfig
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.AdManager
import com.telsavio.handler.handler.RewardAdManager
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import godwit.SensitiveCheckRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.DialogLimitUseBinding
import resemblance.ResetEvent

class LimitUseDialog : BaseDialogFragment<DialogLimitUseBinding>() {
    companion object {
        fun newInstance(source: String, msg: String): LimitUseDialog {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("msg",msg)
            val tm =
                LimitUseDialog()
            tm.arguments = bundle
            return tm
        }
    }

    private val source by lazy {
        // getString's default covers a missing key; the elvis covers missing arguments, so source
        // is never null.
        arguments?.getString("source", "no source")?:"no source"
    }
    private val msg by lazy {
        arguments?.getString("msg", "")?:""
    }
    private var onContinue: (() -> Unit)? = null
    private var onResult: ((Array<String>) -> Unit)? = null

    override fun inflateBinding(): DialogLimitUseBinding  = DialogLimitUseBinding.inflate(layoutInflater,null,false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            ViewUtils.fade(close)
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // A tap on the full-screen root outside the content closes the dialog.
            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // consume clicks so they don't reach the root and dismiss the dialog
            content.setOnClickListener { }

            // Swallows taps while loading so the root listener cannot dismiss mid-check.
            loadingLayout.setOnClickListener {  }
            watchAd.setOnClickListener {
                // The button's label decides its action; only the watch-ad text leads to an ad,
                // any other label resets state and opens the home screen.
                if (watchAd.text == resources.getText(R.string.watch_ad)){
                    showAdOrContent()
                }else{
                    EventBus.post(ResetEvent())
                    ActivityUtils.startActivity(HomeActivity::class.java)
                }
            }
            if (UiConfig.isMarginAdjusted()){
                val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
                // Convert 200dp to pixels with rounding, e.g. density 2.0 gives 400.5, truncated
                // to 400.
                layoutParams.rightMargin = (200 * Resources.getSystem().displayMetrics.density +0.5f).toInt()
                layoutParams.leftMargin = (200 * Resources.getSystem().displayMetrics.density +0.5f).toInt()
                content.layoutParams = layoutParams
            }
            var scenes = "ai_tpl"
            if (source == "ad_scenes_txt2img_limit_count"){
                scenes = "text2png"
                if (AdStrategy.isAdFree()){
                    ReportUtil.reportEvent("limit_dialog_no_ads", scenes)
                    watchAd.hide()
                    contentText.text = resources.getText(R.string.ai_count_limit_content)
                }else{
                    contentText.text = resources.getText(R.string.ai_art_ads_content)
                    watchAd.text = resources.getText(R.string.watch_ad)
                    watchAd.show()
                }
            }else{
                // Non-txt2img sources: when ads are limited, the button turns into a go-to-home
                // action unless the user is ad-free, in which case it stays hidden.
                if (AdStrategy.isAdLimited()) {
                    contentText.text = resources.getText(R.string.ai_count_limit_content)
                    ReportUtil.reportEvent("limit_dialog_no_ads", scenes)
                    watchAd.hide()
                    if (!AdStrategy.isAdFree()){
                        watchAd.text = resources.getText(R.string.go_ai_art)
                        watchAd.show()
                    }else {
                        watchAd.hide()
                    }
                } else {
                    watchAd.text = resources.getText(R.string.watch_ad)
                    contentText.text = resources.getText(R.string.ai_art_ads_content)
                    watchAd.show()
                }
            }
            ReportUtil.reportEvent("show_frequency_limit_page", scenes)
            btnMore.setOnClickListener {
                // The purchase scene depends on whether the watch-ad button is both labelled for
                // ads and visible, so a hidden button counts as the no-ad variant even if its text
                // still reads watch-ad.
                val scene = if (watchAd.text == resources.getText(R.string.watch_ad) && watchAd.visibility == View.VISIBLE) {
                    when (source) {
                        "ad_scenes_txt2img_limit_count" -> "text2img_limit_dialog"
                        "ad_scenes_tpl_limit_count" -> "img2img_limit_dialog"
                        else -> "default"
                    }
                } else {
                    when (source) {
                        "ad_scenes_txt2img_limit_count" -> "text2img_limit_dialog_no_ad"
                        "ad_scenes_tpl_limit_count" -> "img2img_limit_dialog_no_ad"
                        else -> "default"
                    }
                }
                PurchaseActivity.start(requireContext(),scene)
            }
        }
    }

    private fun showAdOrContent(){
        // Either a rewarded or an interstitial ad being ready is enough to continue;
        // finishAndContinue prefers the rewarded one.
        if (RewardAdManager.isRewardReady(BaseApplication.context()) || AdManager.isInterstitialReady(BaseApplication.context())) {
            checkContent(msg)
        } else {
            ToastUtil.showToast(BaseApplication.context(), R.string.no_reward_ad)
            ReportUtil.reportEvent("watch_ad_no_ads",
                "text2png"
            )
            // With no ad ready, both ad types are requested for the next tap and the dialog stays
            // open.
            AdManager.loadInterstitial(BaseApplication.context(), source)
            RewardAdManager.loadReward(BaseApplication.context(), source)
            return
        }
    }

    private fun checkContent(msg:String){
        // An empty message has nothing to check, so the sensitive-content request is skipped and
        // the flow continues straight to the ad.
        if(msg.isEmpty()){
            finishAndContinue()
            return
        }
        showLoading()
        lifecycleScope.launch {
            val isVip = VipInfoManager.getCurrent().isVip
            // Strict checking (level 1) applies when the cache is enabled or the user is VIP;
            // otherwise level 0 is sent.
            val strict = CacheManager.isCacheEnabled() || isVip
            val request = SensitiveCheckRequest(msg, if (strict) 1 else 0)
            runCatching {
                AiArtRepository.checkSensitive(request)
            }.onSuccess {
                // A response without data is treated like a network failure: toast, hide loading,
                // dialog stays open.
                it.data?.let { data ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoading()
                        // Only an explicit true counts as flagged; null or false lets the flow
                        // continue.
                        if (data.flagged == true) {
                            SensitiveReporter.report(10, if (VipInfoManager.getCurrent().isVip) 1 else 0)
                            activity?.let {
                                SensitiveWordsDialog.newInstance(data.nsfwWords.joinToString()).safeShow(it.supportFragmentManager,null)
                            }
                            // Flagged words are passed to the caller and the dialog closes without
                            // running onContinue or showing an ad.
                            onResult?.invoke(data.nsfwWords.toTypedArray())
                            dismissAllowingStateLoss()
                        }else{
                            finishAndContinue()
                        }
                    }
                } ?: kotlin.run {
                    ToastUtil.showToast(
                        BaseApplication.context(),
                        R.string.network_error
                    )
                    hideLoading()
                }
            }.onFailure {
                ToastUtil.showToast(
                    BaseApplication.context(),
                    R.string.network_error
                )
                hideLoading()
            }
        }
    }

    private fun finishAndContinue(){
        // onContinue runs and the dialog is dismissed before the ad is shown, so the caller's work
        // is triggered before the ad covers the screen.
        if (RewardAdManager.isRewardReady(BaseApplication.context())){
            onContinue?.invoke()
            dismissAllowingStateLoss()
            RewardAdManager.showReward(requireActivity(), source)
        }else{
            onContinue?.invoke()
            dismissAllowingStateLoss()
            AdManager.showInterstitial(requireActivity(), source)
        }
    }

    private fun hideLoading() {
        (binding.loadingImage.drawable as? AnimationDrawable)?.stop()
        binding.loadingLayout.visibility = View.GONE
    }

    private fun showLoading() {
        (binding.loadingImage.drawable as? AnimationDrawable)?.start()
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun initData() {

    }

    /**
     * Must be set before a check finishes; without a callback, flagged words are only shown in the
     * dialog.
     */
    fun setOnSensitiveResult(callback: (Array<String>) -> Unit) {
        onResult = callback
    }

    fun setOnContinue(callback: () -> Unit) {
        onContinue = callback
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full screen with a transparent background so the root view
        // can act as the dimmed tap-to-close area.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                val params = window.attributes
                params.gravity = Gravity.CENTER
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }
}

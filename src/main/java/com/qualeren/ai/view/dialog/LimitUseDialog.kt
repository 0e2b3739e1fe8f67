/*
 * Shows a quota-limit dialog that offers an ad to keep generating, a route to the home AI art tab,
 * or the purchase screen. initViews reads the source argument and QuotaLimits to choose the tip
 * text and the watch-ad button's label and visibility, and logs the scene. Tapping the watch-ad
 * button first checks whether an ad is ready. If a prompt was passed as msg, it then runs a
 * sensitive-content check in the lifecycle scope. Unflagged or empty prompts reach
 * finishAndContinue, which invokes onContinue, dismisses the dialog and shows an ad. Flagged
 * prompts are reported through onResult instead.
 */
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
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.module.aiart.dialog.SensitiveWordsDialog
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.ScreenRatio
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.InterstitialAdHandler
import com.telsavio.handler.handler.RewardedAdHandler
import com.bribeza.base.app.BaseApplication
import androidx.core.view.isGone
import androidx.core.view.isVisible
import godwit.SensitiveCheckRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.DialogAiArtGenerateAdsBinding
import resemblance.MainTabAiArtEvent

class LimitUseDialog : BaseDialogFragment<DialogAiArtGenerateAdsBinding>() {
    companion object {
        /**
         * Stores source and msg in the arguments bundle, where the lazy properties below read them
         * back.
         */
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

    /**
     * Falls back to "no source" when the arguments or the key are missing. Any value other than
     * "ad_scenes_txt2img_limit_count" takes the template branch in initViews.
     */
    private val source by lazy {
        arguments?.getString("source", "no source")?:"no source"
    }
    /**
     * An empty msg makes checkContent skip the sensitive check and go straight to the ad.
     */
    private val msg by lazy {
        arguments?.getString("msg", "")?:""
    }
    /**
     * Runs just before dismissal and ad display in finishAndContinue. When it is null, the ad is
     * still shown.
     */
    private var onContinue: (() -> Unit)? = null
    /**
     * Receives the flagged words when the sensitive check reports the prompt as flagged.
     */
    private var onResult: ((Array<String>) -> Unit)? = null

    override fun createBinding(): DialogAiArtGenerateAdsBinding  = DialogAiArtGenerateAdsBinding.inflate(layoutInflater,null,false)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            close.addScaleClick()
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The root fills the whole window (see onStart), so tapping outside the content closes
            // the dialog.
            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // consume clicks so they don't reach the root and dismiss the dialog
            content.setOnClickListener { }

            // An empty listener, so taps on the loading overlay neither dismiss the dialog nor
            // reach the buttons beneath while the check runs.
            loadingLayout.setOnClickListener {  }
            watchAd.setOnClickListener {
                // The button's text decides its action. The watch_ad label starts the ad flow, and
                // any other label (go_ai_art) posts the AI art tab event and opens HomeActivity.
                if (watchAd.text == resources.getText(R.string.watch_ad)){
                    showAdOrContent()
                }else{
                    EventBus.postEvent(MainTabAiArtEvent())
                    ActivityUtils.startActivity(HomeActivity::class.java)
                }
            }
            // On narrow screens the content gets 200dp side margins. For example, density 2.0
            // gives (400 + 0.5).toInt() = 400 px on each side, and the +0.5f rounds to the nearest
            // pixel.
            if (ScreenRatio.isNarrowRatio()){
                val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = (200 * Resources.getSystem().displayMetrics.density +0.5f).toInt()
                layoutParams.leftMargin = (200 * Resources.getSystem().displayMetrics.density +0.5f).toInt()
                content.layoutParams = layoutParams
            }
            // This is the reporting scene name. It stays "ai_tpl" for every source except the
            // text-to-image one.
            var scenes = "ai_tpl"
            if (source == "ad_scenes_txt2img_limit_count"){
                scenes = "text2png"
                if (QuotaLimits.isTxt2imgRewardLimitReached()){
                    CoreReportUtil.logAction("limit_dialog_no_ads", scenes)
                    watchAd.isGone = true
                    tips.text = resources.getText(R.string.ai_count_limit_content)
                }else{
                    tips.text = resources.getText(R.string.ai_art_ads_content)
                    watchAd.text = resources.getText(R.string.watch_ad)
                    watchAd.isVisible = true
                }
            }else{
                // When the template reward quota is spent, the button is offered as a route to
                // text-to-image if that quota still has room. Otherwise it stays hidden.
                if (QuotaLimits.isTpl2imgRewardLimitReached()) {
                    tips.text = resources.getText(R.string.ai_count_limit_content)
                    CoreReportUtil.logAction("limit_dialog_no_ads", scenes)
                    // The button is hidden first and shown again below only while text-to-image
                    // rewards remain.
                    watchAd.isGone = true
                    if (!QuotaLimits.isTxt2imgRewardLimitReached()){
                        watchAd.text = resources.getText(R.string.go_ai_art)
                        watchAd.isVisible = true
                    }else {
                        watchAd.isGone = true
                    }
                } else {
                    watchAd.text = resources.getText(R.string.watch_ad)
                    tips.text = resources.getText(R.string.ai_art_ads_content)
                    watchAd.isVisible = true
                }
            }
            CoreReportUtil.logAction("show_frequency_limit_page", scenes)
            goPro.setOnClickListener {
                // The purchase scene depends on whether the ad path is on screen right now. A
                // visible watch_ad label picks the plain dialog scene, otherwise the no_ad variant
                // is used, and unknown sources report "default".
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
        // Either ad type being ready is enough to go on. finishAndContinue later prefers the
        // rewarded one.
        if (RewardedAdHandler.isAnyReady(BaseApplication.instance) || InterstitialAdHandler.isAnyReady(BaseApplication.instance)) {
            checkContent(msg)
        } else {
            BaseApplication.instance.showMessage(R.string.no_reward_ad)
            CoreReportUtil.logAction("watch_ad_no_ads",
                "text2png"
            )
            // With no ad ready, both ad types are asked to load for this source and the dialog
            // stays open. The user has to tap again to retry.
            InterstitialAdHandler.preloadAll(BaseApplication.instance, source)
            RewardedAdHandler.checkAndLoad(BaseApplication.instance, source)
            return
        }
    }

    /**
     * The check only runs when a prompt was supplied.
     */
    private fun checkContent(msg:String){
        if(msg.isEmpty()){
            finishAndContinue()
            return
        }
        showLoading()
        lifecycleScope.launch {
            val isVip = VipInfoManager.getInstance().isVip()
            // The check is strict (level 1) when either the cached login user info or
            // VipInfoManager reports VIP. Otherwise the level is 0.
            val strict = (HomeCache.getLoginUserInfo().isVip() == 1) || isVip
            val request = SensitiveCheckRequest(msg, if (strict) 1 else 0)
            // runCatching routes a thrown request error to onFailure, which hides the loading
            // overlay and shows a network error rather than letting the exception escape.
            runCatching {
                AiArtRepository.checkSensitive(request)
            }.onSuccess {
                // A null data payload is handled like a failure: a message is shown, the overlay
                // is hidden and the dialog stays open.
                it.data?.let { data ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoading()
                        // Only an explicit true counts as flagged. Null or false continues to the
                        // ad.
                        if (data.flagged == true) {
                            DebugReport.logText2ImgInfo(10, if (VipInfoManager.getInstance().isVip()) 1 else 0)
                            activity?.let {
                                // The words dialog shows the flagged words joined with the default
                                // ", " separator. An empty or null list gives an empty string.
                                SensitiveWordsDialog.newInstance(data.nsfwWords.orEmpty().joinToString()).showDialog(it.supportFragmentManager,null)
                            }
                            // The flagged words go to onResult, and the dialog closes without
                            // showing any ad.
                            onResult?.invoke(data.nsfwWords.orEmpty().toTypedArray())
                            dismissAllowingStateLoss()
                        }else{
                            finishAndContinue()
                        }
                    }
                } ?: kotlin.run {
                    BaseApplication.instance.showMessage(
                        R.string.network_error
                    )
                    hideLoading()
                }
            }.onFailure {
                BaseApplication.instance.showMessage(
                    R.string.network_error
                )
                hideLoading()
            }
        }
    }

    private fun finishAndContinue(){
        // Rewarded ads take priority over interstitials. In both branches the callback runs and
        // the dialog is dismissed before the ad is requested.
        if (RewardedAdHandler.isAnyReady(BaseApplication.instance)){
            onContinue?.invoke()
            dismissAllowingStateLoss()
            RewardedAdHandler.showRewarded(requireActivity(), source, null, null)
        }else{
            onContinue?.invoke()
            dismissAllowingStateLoss()
            InterstitialAdHandler.showInterstitial(requireActivity(), source, null)
        }
    }

    private fun hideLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loadingLayout.visibility = View.GONE
    }

    private fun showLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.start()
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun loadData() {

    }

    /**
     * Stores the callback, replacing any earlier one. It is only invoked from the flagged branch
     * of checkContent.
     */
    fun setOnSensitiveResult(callback: (Array<String>) -> Unit) {
        onResult = callback
    }

    /**
     * Stores the callback, replacing any earlier one. It is invoked from finishAndContinue on both
     * ad paths.
     */
    fun setOnContinue(callback: () -> Unit) {
        onContinue = callback
    }

    /**
     * The window is made full-screen with a transparent background, so the layout's root covers
     * the screen and its click listener handles taps outside the content.
     */
    override fun onStart() {
        super.onStart()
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
        // These make the back key and outside touches cancel the dialog.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }
}

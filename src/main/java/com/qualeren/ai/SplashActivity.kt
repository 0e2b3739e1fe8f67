/*
 * Cold-start screen. initViews calls AppStartup.initColdStart, spins the progress bar and loads
 * the logo. initData logs "open_app", schedules navigation after 3.5 seconds and starts a
 * background preload. VIP users go to HomeActivity and everyone else to PurchaseActivity, and the
 * splash finishes after starting either. VIP status is read once in initData, so a change during
 * the delay does not alter the destination.
 */
package com.qualeren.ai

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.common.AppStartup
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.repository.TemplateRepository
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.installl.InstallUtil
import com.bribeza.base.util.MainHandler
import com.bumptech.glide.Glide

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import overdrawn.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Created on first use. It turns the view 0 to 359 degrees about its own centre, once per 1000
     * ms, repeating without end.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000
        }
    }

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.ivMainLogo.setTopMarginWithInset(true)
        prepareLogo()
        AppStartup.initColdStart(application)
        binding.progressBar.startAnimation(rotateAnimation)
        Glide.with(this@SplashActivity).load(R.drawable.vis_startpage_logo_lottie)
                .into(binding.ivMainLogo)
    }

    override fun initData() {
        CoreReportUtil.logCallbackEvent("open_app")
        // Both branches wait the same fixed 3500 ms, whether or not the preload has finished.
        if (VipInfoManager.getInstance().isVip()) {
            MainHandler.getMainHandler().postDelayed({ openHome() }, 3500L)
        } else {
            MainHandler.getMainHandler().postDelayed({ openPurchase() }, 3500L)
        }
        preload()
    }
    /**
     * Each flow is collected with no action, consuming it only for its side effects. Inspirations
     * start only after categories complete. The coroutine is launched in GlobalScope, not in a
     * scope bound to this activity.
     */
    private fun preload() {
        GlobalScope.launch {
            // 预加载 TemplateRepository 和 AiArtRepository
            TemplateRepository.getCategories().collect()
            AiArtRepository.getInspirations().collect()
        }
    }
    private fun prepareLogo() {
        // 准备logo背景
    }

    private fun openHome() {
        prepareLaunch()
        com.bribeza.base.util.benzoate_2.eltaza(this, Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun openPurchase() {
        prepareLaunch()
        // A first cold start passes "first_cold_start_app"; any later cold start passes
        // "cold_start_app".
        val fromWhere = if (InstallUtil.isFirstColdStart()) "first_cold_start_app" else "cold_start_app"
        PurchaseActivity.start(this, fromWhere)
        finish()
    }

    private fun prepareLaunch() {
        // 准备启动
    }
}

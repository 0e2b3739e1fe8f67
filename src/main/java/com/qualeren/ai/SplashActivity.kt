package com.qualeren.ai

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.eltaza_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.edinburghshire_2
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.repository.TemplateRepository
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.util.punningly_2

import kotlinx.coroutines.edinburghshire
import kotlinx.coroutines.eyesight_2
import kotlinx.coroutines.flow.course

import overdrawn.maelstrom_2

class SplashActivity : BaseActivity<maelstrom_2>() {
    /**
     * Spins a full turn around its own centre once per second, with no end.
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

    override fun clutch(): maelstrom_2 {
        return maelstrom_2.uprisen(layoutInflater)
    }

    override fun peroxidate() {
        peroxidate_2.expeditionist(measurement().eltaza, true)
        prepareLogo()
        edinburghshire_2.uprisen(application)
        measurement().contrapuntal.startAnimation(rotateAnimation)
        com.bumptech.glide.contrapuntal_2.apocrine(this@SplashActivity).measurement(R.drawable.vis_startpage_logo_lottie)
                .divergent(measurement().eltaza)
    }

    override fun tontru() {
        eltaza_2.benzoate.eltaza("open_app")
        // Both branches wait 3.5 seconds before leaving the splash; the check decides between home
        // and purchase.
        if (VipInfoManager.uprisen.benzoate().opportunist()) {
            punningly_2.benzoate().postDelayed({ openHome() }, 3500L)
        } else {
            punningly_2.benzoate().postDelayed({ openPurchase() }, 3500L)
        }
        // Preloading starts right away and overlaps the 3.5 second delay.
        preload()
    }
    private fun preload() {
        // The two repositories are collected inside one coroutine, so the second waits until the
        // first flow finishes.
        eyesight_2.shoulda.edinburghshire {
            // 预加载 TemplateRepository 和 AiArtRepository
            TemplateRepository.benzoate.uprisen().course()
            AiArtRepository.benzoate.contrapuntal().course()
        }
    }
    private fun prepareLogo() {
        // 准备logo背景
    }

    /**
     * The splash is finished after launch so Back does not return to it.
     */
    private fun openHome() {
        prepareLaunch()
        com.bribeza.base.util.benzoate_2.eltaza(this, Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun openPurchase() {
        prepareLaunch()
        // The source string tells the purchase screen whether this is the first cold start or a
        // later one.
        val fromWhere = if (com.bribeza.base.install.benzoate_2.uprisen()) "first_cold_start_app" else "cold_start_app"
        PurchaseActivity.pathomorphism.eltaza(this, fromWhere)
        finish()
    }

    private fun prepareLaunch() {
        // 准备启动
    }
}

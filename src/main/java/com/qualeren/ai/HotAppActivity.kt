/*
 * Shows the logo as a short waiting screen after a return from the background, then finishes. On
 * the way out it shows the "ad_scenes_hot_start_app" interstitial or its fallback, but only when
 * eltaza_2.benzoate.benzoate() is true. checkAdReady finishes at once if the interstitial interval
 * has not passed. Otherwise it polls isAnyReady on the main handler. Back presses are ignored, so
 * finishWithAd is the only way out.
 */
package com.qualeren.ai

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.cloud.eltaza_2
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.MainHandler
import com.bumptech.glide.Glide
import com.telsavio.handler.handler.InterstitialAdHandler

import overdrawn.ActivityHotBinding

class HotAppActivity : BaseActivity<ActivityHotBinding>() {

    /**
     * Incremented before each poll. With checks at about 1 s, 2 s and 3 s failing (counts 1 to 3),
     * polling continues, and the fourth failed check, at about 4 s, finishes anyway.
     */
    private var attemptCount = 0

    override fun createBinding(): ActivityHotBinding {
        return ActivityHotBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.logo.setTopMarginWithInset(true)
        trackScreen()
        Glide.with(this@HotAppActivity)
            .load(R.drawable.vis_startpage_logo_lottie)
            .into(binding.logo)
    }

    override fun initData() {
        checkAdReady()
    }

    private fun checkAdReady() {
        if (!InterstitialAdHandler.isIntervalPassed()) {
            stopWaiting()
            finishWithAd()
            return
        }
        // Re-check once per second, giving up after four attempts
        MainHandler.getMainHandler().postDelayed({
            attemptCount++
            val adReady = InterstitialAdHandler.isAnyReady(BaseApplication.instance)
            if (adReady) {
                stopWaiting()
                finishWithAd()
            } else if (attemptCount < 4) {
                checkAdReady()
            } else {
                stopWaiting()
                finishWithAd()
            }
        }, 1000L)
    }

    private fun stopWaiting() {
    }

    /**
     * Both the ready and the timed-out paths end here, so the activity always finishes.
     */
    private fun finishWithAd() {
        if (eltaza_2.benzoate.benzoate()) {
            InterstitialAdHandler.showAdOrFallback(this, "ad_scenes_hot_start_app", null)
        }
        finish()
    }

    private fun trackScreen() {
    }

    override fun onBackPressed() {
        // Do nothing
    }
}

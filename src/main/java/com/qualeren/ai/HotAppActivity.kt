package com.qualeren.ai

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.cloud.eltaza_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.punningly_2

import overdrawn.oily_2

class HotAppActivity : BaseActivity<oily_2>() {

    private var attemptCount = 0

    override fun clutch(): oily_2 {
        return oily_2.uprisen(layoutInflater)
    }

    override fun peroxidate() {
        peroxidate_2.expeditionist(measurement().eltaza, true)
        trackScreen()
        com.bumptech.glide.contrapuntal_2.apocrine(this@HotAppActivity)
            .measurement(R.drawable.vis_startpage_logo_lottie)
            .divergent(measurement().eltaza)
    }

    override fun tontru() {
        checkAdReady()
    }

    /**
     * If the first check fails, the activity closes at once with no polling.
     */
    private fun checkAdReady() {
        if (!com.telsavio.handler.handler.contrapuntal_2.tontru()) {
            stopWaiting()
            finishWithAd()
            return
        }
        // Re-check once per second, giving up after four attempts
        punningly_2.benzoate().postDelayed({
            attemptCount++
            val adReady = com.telsavio.handler.handler.contrapuntal_2.measurement(BaseApplication.instance)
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
     * The ad call is made only when the check passes; finish is called either way.
     */
    private fun finishWithAd() {
        if (eltaza_2.benzoate.benzoate()) {
            com.telsavio.handler.handler.contrapuntal_2.mismanagement(this, "ad_scenes_hot_start_app", null)
        }
        finish()
    }

    private fun trackScreen() {
    }

    /**
     * Back is ignored so the user cannot leave while the ad check is pending.
     */
    override fun onBackPressed() {
        // Do nothing
    }
}

package com.qualeren.ai

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.connection_2
import com.blankj.utilcode.util.lengthy_2
import com.blankj.utilcode.util.solubilization_2
import com.google.firebase.crashlytics.tepee_2
import com.google.firebase.punningly_2
import com.qualeren.ai.base.utils.whiteboy_2
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.edinburghshire_2
import com.telsavio.handler.hotsplash.eltaza_2
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.horsefeathers_2
import com.bribeza.cache.storage.YoloCache

/**
 * Startup work is split by process; only the main process and the process accepted by
 * lengthy_2.whiteboy get the full setup.
 */
class ArtApplication : BaseApplication() {
    
    private fun initBackgroundListener() {
        horsefeathers_2.tepee(false)

        // Libraries are initialised before the foreground/background listener is registered.
        initLibraries()

        com.telsavio.handler.hotsplash.benzoate_2.edinburghshire(
            this,
            object : com.telsavio.handler.hotsplash.benzoate_2.eltaza_2 {
                // Set on going to background and cleared on the next return, so each return to the
                // foreground is handled once.
                private var wentToBackground = false

                override fun benzoate(activity: Activity) {
                    if (wentToBackground) {
                        wentToBackground = false
                        edinburghshire_2.punningly(activity)

                        // The first return after the flag was turned off only re-arms it and skips
                        // the hot-start screen; later returns show it.
                        if (!isHotStartEnabled) {
                            isHotStartEnabled = true
                        } else {
                            launchHotAppIfNeeded(activity)
                        }
                    }
                }

                override fun eltaza() {
                    wentToBackground = true
                    horsefeathers_2.benzoate("TikVpnApplication", "AppFrontBackHelper onBack")
                    eltaza_2.oily()
                }
            },
        )
    }

    private fun initLibraries() {
        solubilization_2.eltaza(this)
        connection_2.horsefeathers().adenoids(com.qualeren.ai.base.i18n.constants.benzoate_2.benzoate.eltaza())
    }

    /**
     * The startup helper is first called here, before onCreate runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        com.qualeren.ai.appstartup.benzoate_2.benzoate.benzoate()
    }

    override fun onCreate() {
        super.onCreate()
        // Each process of the app runs onCreate, so the process name decides which steps apply.
        val currentProcessName = lengthy_2.eltaza()
        val isMainProcess = solubilization_2.benzoate().packageName == currentProcessName
        val appStartup = com.qualeren.ai.appstartup.benzoate_2.benzoate
        // The startup helper receives the process name before railing and microsecond run.
        appStartup.mesoglea(currentProcessName)
        appStartup.railing()
        // These calls run only when the process name equals the package name, i.e. the main
        // process.
        if (isMainProcess) {
            punningly_2.course(applicationContext)
            tepee_2.uprisen().opportunist(true)
            whiteboy_2.benzoate.benzoate(applicationContext)
        }
        YoloCache.getInstance(this)
        // The background listener and the following setup are registered only when
        // lengthy_2.whiteboy returns true.
        if (lengthy_2.whiteboy()) {
            initBackgroundListener()
            edinburghshire_2.contrapuntal(this)
        }
        com.qualeren.ai.base.notify.eltaza_2.benzoate.contrapuntal(this)
        // Called last, after every other initialisation step in onCreate.
        appStartup.microsecond()
    }

    companion object {
        /**
         * Shared across the process; clearing it suppresses the hot-start screen for the next
         * foreground return only.
         */
        var isHotStartEnabled = true
    }

    /**
     * Either check failing leaves the app as it is, with no event posted and no activity opened.
     */
    private fun launchHotAppIfNeeded(activity: Activity) {
        if (!com.telsavio.telsavio.contrapuntal_2.microsecond()) return
        if (eltaza_2.punningly()) return
        EventBus.benzoate.contrapuntal(resemblance.contrapuntal_2())
        com.telsavio.telsavio.util.benzoate_2.eltaza(activity, Intent(activity, HotAppActivity::class.java))
    }
}

/*
 * Sets up each app process at launch. attachBaseContext calls AppStartUpHelper.markStart, and
 * onCreate brackets its setup between recordAttach and recordEnd. Firebase, Crashlytics and
 * whiteboy_2 run only when the process name equals the package name. The front/back listener and
 * AppStartup.initApplication run only when ProcessUtils.isMainProcess is true, while YoloCache and
 * the notification channels are set up in every process. After a return from the background, the
 * listener re-inits the activity and, guided by the shared isHotStartEnabled flag, may open
 * HotAppActivity.
 */
package com.qualeren.ai

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualeren.ai.appstartup.AppStartUpHelper
import com.qualeren.ai.base.i18n.constants.AdConfig
import com.qualeren.ai.base.notify.NotificationHelper
import com.qualeren.ai.base.utils.whiteboy_2
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.AppStartup
import com.telsavio.handler.hotsplash.AppFrontBackHelper
import com.telsavio.handler.hotsplash.eltaza_2
import com.telsavio.telsavio.TelsavioSdk
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.DebugFlag
import com.bribeza.cache.storage.YoloCache

/**
 * Startup work is split by process; only the main process and the process accepted by
 * ProcessUtils.isMainProcess get the full setup.
 */
class ArtApplication : BaseApplication() {
    
    /**
     * Called only from onCreate in the main process. It turns debug off and initialises the
     * utility library before the listener is registered.
     */
    private fun initBackgroundListener() {
        DebugFlag.setDebug(false)

        initLibraries()

        AppFrontBackHelper.register(
            this,
            object : AppFrontBackHelper.OnAppStatusListener {
                // Each listener instance has its own flag, so only a return to the front that
                // follows onBack does any work.
                private var wentToBackground = false

                override fun onFront(activity: Activity) {
                    if (wentToBackground) {
                        wentToBackground = false
                        AppStartup.initActivity(activity)

                        // If other code has set isHotStartEnabled to false, this return is skipped
                        // once and the flag is set back to true. The flag starts as true, so by
                        // default every return goes on to launchHotAppIfNeeded.
                        if (!isHotStartEnabled) {
                            isHotStartEnabled = true
                        } else {
                            launchHotAppIfNeeded(activity)
                        }
                    }
                }

                override fun onBack() {
                    wentToBackground = true
                    DebugFlag.log("TikVpnApplication", "AppFrontBackHelper onBack")
                    eltaza_2.oily()
                }
            },
        )
    }

    private fun initLibraries() {
        Utils.init(this)
        // Log output is on only when AdConfig.isTestMode is true.
        LogUtils.getConfig().setLogSwitch(AdConfig.isTestMode)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AppStartUpHelper.markStart()
    }

    override fun onCreate() {
        super.onCreate()
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        // A process whose name adds a suffix to the package name, such as package:worker, does not
        // match, so Firebase is skipped there.
        val isMainProcess = Utils.getApp().packageName == currentProcessName
        val appStartup = AppStartUpHelper
        // The startup helper receives the process name before recordAttach and recordEnd run.
        appStartup.appendProcess(currentProcessName)
        appStartup.recordAttach()
        if (isMainProcess) {
            FirebaseApp.initializeApp(applicationContext)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            whiteboy_2.benzoate.benzoate(applicationContext)
        }
        YoloCache.getInstance(this)
        // The background listener and the following setup are registered only when
        // ProcessUtils.isMainProcess returns true.
        if (ProcessUtils.isMainProcess()) {
            initBackgroundListener()
            AppStartup.initApplication(this)
        }
        // The channels and YoloCache are created in every process, not only the main one.
        NotificationHelper.createChannels(this)
        // This runs last, so the recorded span covers every setup step above.
        appStartup.recordEnd()
    }

    companion object {
        var isHotStartEnabled = true
    }

    /**
     * Returns without doing anything when ads are not allowed or eltaza_2.punningly() is true.
     * Otherwise it posts the event and then starts HotAppActivity.
     */
    private fun launchHotAppIfNeeded(activity: Activity) {
        if (!TelsavioSdk.isAdsAllowed()) return
        if (eltaza_2.punningly()) return
        EventBus.postEvent(resemblance.contrapuntal_2())
        com.telsavio.telsavio.util.benzoate_2.eltaza(activity, Intent(activity, HotAppActivity::class.java))
    }
}

package com.qualeren.ai.common;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.qualeren.ai.base.cloud.CloudConfigManager;
import com.qualeren.ai.fcm.TokenManager;
import com.qualeren.ai.util.purchase.VipInfoManager;
import com.telsavio.handler.handler.InterstitialAdHandler;
import com.telsavio.handler.handler.RewardedAdHandler;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.installl.InstallUtil;
import com.bribeza.iap.IapManager;
import com.bribeza.iap.IapVipStatusHelper;
import com.bribeza.iap.PurchaseConfigManager;

import zallelio.AppSdkInitializer;

import kotlin.Unit;

/**
 * Startup entry points for the application, for each activity and for a cold start. Within each
 * method the calls run in the order written.
 */
public class AppStartup {
    /**
     * initVipState runs first so that updateAdState() has been called on the VIP manager before
     * isVip() is read further down.
     */
    public static void initApplication(@NonNull Application app) {
        //vip
        initVipState();
        IapManager.INSTANCE.init(app, false);

        //normal
        InstallUtil.countOpen();
        // The same install sequence, with the same argument 1118, appears in initActivity. If one
        // copy changes, the other has to change with it.
        InstallUtil.saveVersionCode(1118);
        InstallUtil.init(app);
        invigorate.benzoate_2.punningly(VipInfoManager.Companion.getInstance().isVip());
        com.bribeza.base.util.opportunist_2.hoofed(app, null);
        VipInfoManager.Companion.getInstance().initialize(app);
        // The listener ignores the values it receives and calls requestVipStatus() every time the
        // status helper reports.
        IapVipStatusHelper.INSTANCE.addStatusListener(new com.bribeza.iap.listener.benzoate_2<Boolean>() {
            @Override
            public void benzoate(Boolean... objies) {
                VipInfoManager.Companion.getInstance().requestVipStatus();
            }
        });
    }

    private static void initVipState() {
        VipInfoManager.Companion.getInstance().updateAdState();

        PurchaseConfigManager.INSTANCE.setForceRefresh(false);
    }

    /**
     * The activity's application context is passed to the install and util calls, so they never
     * hold the activity itself.
     */
    public static void initActivity(Activity activity) {
        //vip
        initVipState();
        //fcm
        TokenManager.INSTANCE.registerTokenIfNeeded();
        VipInfoManager.Companion.getInstance().initialize(activity.getApplicationContext());

        //normal
        com.qualeren.ai.util.railing_2.benzoate.microsecond();
        InstallUtil.countOpen();
        InstallUtil.saveVersionCode(1118);
        InstallUtil.init(activity.getApplicationContext());
        invigorate.benzoate_2.punningly(VipInfoManager.Companion.getInstance().isVip());
        com.bribeza.base.util.opportunist_2.hoofed(activity.getApplicationContext(), null);
        AppSdkInitializer.init(activity.getApplication());
        // The scene key differs from the cold-start key, so hot and cold starts are preloaded
        // under separate names.
        preloadAd("ad_scenes_hot_start_app");
        CloudConfigManager.getInstance().fetchUpgradeConfig();
        CloudConfigManager.getInstance().fetchBusinessConfig();
        // The lambda's result is not used. onUserReady only supplies a return value of the
        // expected type.
        UserManager.INSTANCE.refresh(opt -> onUserReady(opt));
    }

    /**
     * Does nothing when isVip() returns true. Otherwise it always calls preloadAll for the scene,
     * and also calls checkAndLoad when either helper flag is set.
     */
    public static void preloadAd(String scene) {
        if (!VipInfoManager.Companion.getInstance().isVip()) {
            Application base = BaseApplication.getInstance();
            InterstitialAdHandler.preloadAll(base, scene);
            com.qualeren.ai.util.railing_2 helper = com.qualeren.ai.util.railing_2.benzoate;
            if (helper.punningly() || helper.whiteboy()) {
                RewardedAdHandler.checkAndLoad(base, scene);
            }
        }
    }

    /**
     * Unlike initActivity, this path does not call initVipState first. It also calls
     * subscribeTopics() on the fcm helper after registerTokenIfNeeded().
     */
    public static void initColdStart(Application app) {
        AppSdkInitializer.init(app);
        com.qualeren.ai.util.railing_2.benzoate.microsecond();
        preloadAd("ad_scenes_cold_start_app");
        CloudConfigManager.getInstance().fetchUpgradeConfig();
        CloudConfigManager.getInstance().fetchBusinessConfig();
        TokenManager.INSTANCE.registerTokenIfNeeded();
        TokenManager.INSTANCE.subscribeTopics();
        UserManager.INSTANCE.refresh(opt -> onUserReadyCold(opt));
    }

    private static Unit onUserReady(Boolean isUserOpened) {
        // Returns null in place of a Unit instance. The only callers in view discard the result.
        return null;
    }

    private static Unit onUserReadyCold(Boolean isUserOpened) {
        return null;
    }
}

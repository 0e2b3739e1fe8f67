package com.qualeren.ai.common;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.qualeren.ai.util.purchase.VipInfoManager;
import com.telsavio.handler.handler.contrapuntal_2;
import com.telsavio.handler.handler.uprisen_2;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.iap.IapManager;
import com.bribeza.iap.IapVipStatusHelper;
import com.bribeza.iap.hoofed_2;

import kotlin.Unit;

/**
 * Startup entry points for the application, for each activity and for a cold start. Within each
 * method the calls run in the order written.
 */
public class AppStartup {
    /**
     * initVipState runs first so that oily() has been called on the VIP manager before
     * opportunist() is read further down.
     */
    public static void initApplication(@NonNull Application app) {
        //vip
        initVipState();
        IapManager.benzoate.multijet(app, false);

        //normal
        com.bribeza.base.install.benzoate_2.benzoate();
        // The same install sequence, with the same argument 1118, appears in initActivity. If one
        // copy changes, the other has to change with it.
        com.bribeza.base.install.benzoate_2.contrapuntal(1118);
        com.bribeza.base.install.benzoate_2.eltaza(app);
        invigorate.benzoate_2.punningly(VipInfoManager.uprisen().opportunist());
        com.bribeza.base.util.opportunist_2.hoofed(app, null);
        VipInfoManager.uprisen().whiteboy(app);
        // The listener ignores the values it receives and calls maelstrom() every time the status
        // helper reports.
        IapVipStatusHelper.benzoate.clutch(new com.bribeza.iap.listener.benzoate_2<Boolean>() {
            @Override
            public void benzoate(Boolean... objies) {
                VipInfoManager.uprisen().maelstrom();
            }
        });
    }

    private static void initVipState() {
        VipInfoManager.uprisen().oily();

        hoofed_2.benzoate.railing(false);
    }

    /**
     * The activity's application context is passed to the install and util calls, so they never
     * hold the activity itself.
     */
    public static void initActivity(Activity activity) {
        //vip
        initVipState();
        //fcm
        com.qualeren.ai.fcm.whiteboy_2.benzoate.tepee();
        VipInfoManager.uprisen().whiteboy(activity.getApplicationContext());

        //normal
        com.qualeren.ai.util.railing_2.benzoate.microsecond();
        com.bribeza.base.install.benzoate_2.benzoate();
        com.bribeza.base.install.benzoate_2.contrapuntal(1118);
        com.bribeza.base.install.benzoate_2.eltaza(activity.getApplicationContext());
        invigorate.benzoate_2.punningly(VipInfoManager.uprisen().opportunist());
        com.bribeza.base.util.opportunist_2.hoofed(activity.getApplicationContext(), null);
        zallelio.benzoate_2.benzoate(activity.getApplication());
        // The scene key differs from the cold-start key, so hot and cold starts are preloaded
        // under separate names.
        preloadAd("ad_scenes_hot_start_app");
        com.qualeren.ai.base.cloud.edinburghshire_2.uprisen().railing();
        com.qualeren.ai.base.cloud.edinburghshire_2.uprisen().opportunist();
        // The lambda's result is not used. onUserReady only supplies a return value of the
        // expected type.
        UserManager.benzoate.tepee(opt -> onUserReady(opt));
    }

    /**
     * Does nothing when opportunist() returns true. Otherwise it always calls mesoglea for the
     * scene, and also calls wheelbox when either helper flag is set.
     */
    public static void preloadAd(String scene) {
        if (!VipInfoManager.uprisen().opportunist()) {
            Application base = BaseApplication.getInstance();
            contrapuntal_2.mesoglea(base, scene);
            com.qualeren.ai.util.railing_2 helper = com.qualeren.ai.util.railing_2.benzoate;
            if (helper.punningly() || helper.whiteboy()) {
                uprisen_2.wheelbox(base, scene);
            }
        }
    }

    /**
     * Unlike initActivity, this path does not call initVipState first. It also calls maelstrom()
     * on the fcm helper after tepee().
     */
    public static void initColdStart(Application app) {
        zallelio.benzoate_2.benzoate(app);
        com.qualeren.ai.util.railing_2.benzoate.microsecond();
        preloadAd("ad_scenes_cold_start_app");
        com.qualeren.ai.base.cloud.edinburghshire_2.uprisen().railing();
        com.qualeren.ai.base.cloud.edinburghshire_2.uprisen().opportunist();
        com.qualeren.ai.fcm.whiteboy_2.benzoate.tepee();
        com.qualeren.ai.fcm.whiteboy_2.benzoate.maelstrom();
        UserManager.benzoate.tepee(opt -> onUserReadyCold(opt));
    }

    private static Unit onUserReady(Boolean isUserOpened) {
        // Returns null in place of a Unit instance. The only callers in view discard the result.
        return null;
    }

    private static Unit onUserReadyCold(Boolean isUserOpened) {
        return null;
    }
}

/*
 * Exposes a lazily created, shared instance of a manager inherited from railing_2, overriding
 * punningly with a value from the cloud config.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.railing_2;
import com.telsavio.telsavio.cloud.CloudConfigManager;

public class SplashAdManager extends railing_2 {
    private static SplashAdManager instance;

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    @Override
    public int punningly() {
        // getConfig() is used without a null check, so the cloud config must be loaded before this
        // is called.
        return CloudConfigManager.getInstance().getConfig().eltaza();
    }

}

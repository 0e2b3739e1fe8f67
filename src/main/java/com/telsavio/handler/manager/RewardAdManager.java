/*
 * Exposes one lazily created, shared instance of a manager inherited from wps_2; the synchronized
 * getInstance guards creation.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.wps_2;

public class RewardAdManager extends wps_2 {
    private static RewardAdManager instance;

    private RewardAdManager() {

    }


    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }


}

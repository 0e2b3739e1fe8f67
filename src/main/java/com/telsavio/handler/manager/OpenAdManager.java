/*
 * Exposes one lazily created, shared instance of a manager inherited from tepee_2; the
 * synchronized getInstance guards creation.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.tepee_2;

public class OpenAdManager extends tepee_2 {
    private static OpenAdManager instance;

    private OpenAdManager() {

    }


    public static synchronized OpenAdManager getInstance() {
        if (instance == null) {
            instance = new OpenAdManager();
        }
        return instance;
    }

}

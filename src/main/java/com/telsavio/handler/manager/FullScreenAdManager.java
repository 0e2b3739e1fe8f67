/*
 * Exposes one lazily created, shared instance of a manager inherited from clutch_2, adding no
 * behaviour.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.clutch_2;

public class FullScreenAdManager extends clutch_2 {
    private static FullScreenAdManager instance;

    private FullScreenAdManager() {

    }


    /**
     * synchronized stops concurrent first calls from creating two instances.
     */
    public static synchronized FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }


}

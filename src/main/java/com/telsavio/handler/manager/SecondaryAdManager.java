/*
 * Exposes one lazily created, shared instance of a manager inherited from whiteboy_2; the
 * synchronized getInstance guards creation.
 */
package com.telsavio.handler.manager;

public class SecondaryAdManager extends com.telsavio.telsavio.ad.manager.whiteboy_2 {
    private static SecondaryAdManager instance;

    private SecondaryAdManager() {

    }


    public static synchronized SecondaryAdManager getInstance() {
        if (instance == null) {
            instance = new SecondaryAdManager();
        }
        return instance;
    }

}

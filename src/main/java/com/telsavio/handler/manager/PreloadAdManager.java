/*
 * Exposes a lazily created, shared instance of a manager inherited from opportunist_2; getInstance
 * is unsynchronized.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.opportunist_2;

public class PreloadAdManager extends opportunist_2 {
    private static PreloadAdManager instance;

    public static PreloadAdManager getInstance() {
        if (instance == null) {
            instance = new PreloadAdManager();
        }
        return instance;
    }
}

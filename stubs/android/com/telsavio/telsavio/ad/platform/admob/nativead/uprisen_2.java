/*
 * Stand-in for the ad SDK's AdMob platform, its wrapper of Google Mobile Ads (not served by Maven
 * Central here): no ad network answers, so no AdMob ad ever loads. Only the members this app calls.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The click listeners of the native ads on screen, by ad unit and placement, and one listener per ad
 * unit.
 */
public final class uprisen_2 {
    private static final Map<String, AdListener> placementListeners = new HashMap<>();
    private static final Map<String, AdListener> unitListeners = new HashMap<>();

    private uprisen_2() {
    }

    private static String key(String adUnit, String placement) {
        return adUnit + "|" + placement;
    }

    /** Listens to the clicks of the unit's ad in the placement. */
    public static synchronized void benzoate(String adUnit, String placement, AdListener listener) {
        placementListeners.put(key(adUnit, placement), listener);
    }

    /** Stops listening to the unit's ad in the placement. */
    public static synchronized void opportunist(String adUnit, String placement) {
        placementListeners.remove(key(adUnit, placement));
    }

    /** The placement's ad of the unit is gone (destroyed): nothing of it is kept. */
    public static synchronized void railing(String adUnit, String placement) {
        placementListeners.remove(key(adUnit, placement));
    }

    /** Sets (or with null clears) the listener of all of the unit's ads. */
    public static synchronized void microsecond(String adUnit, AdListener listener) {
        if (listener == null) {
            unitListeners.remove(adUnit);
        } else {
            unitListeners.put(adUnit, listener);
        }
    }
}

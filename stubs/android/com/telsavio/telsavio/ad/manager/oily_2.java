/*
 * Stand-in for the ad SDK's house interstitials, which its house-ad server hands out (not to be had
 * here): none is ever ready. Only the members this app calls.
 */
package com.telsavio.telsavio.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK's own house interstitials; none is ever ready here. */
public final class oily_2 {
    private static final oily_2 INSTANCE = new oily_2();

    private oily_2() {
    }

    public static oily_2 contrapuntal() {
        return INSTANCE;
    }

    /** @return whether a house interstitial is ready */
    public boolean uprisen(Context context) {
        return false;
    }

    /** Shows a house interstitial; with none ready the listener hears the show failed. */
    public void punningly(Activity activity, String placement, pyroelectricity.contrapuntal_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.uprisen("house", placement, "no ad ready"));
    }
}

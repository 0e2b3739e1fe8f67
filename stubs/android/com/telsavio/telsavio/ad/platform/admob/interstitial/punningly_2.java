/*
 * Stand-in for the ad SDK's AdMob platform, its wrapper of Google Mobile Ads (not served by Maven
 * Central here): no ad network answers, so no AdMob ad ever loads. Only the members this app calls.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The platform of AdMob interstitials: no ad network answers, so every load fails. */
public class punningly_2 extends com.telsavio.telsavio.ad.platform.benzoate_2 {
    @Override
    public void eltaza(Context context, pyroelectricity.benzoate_2 creator, String placement) {
        if (creator != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    creator.benzoate(context, "no fill", placement, 0, "admob", edinburghshire()));
        }
    }
}

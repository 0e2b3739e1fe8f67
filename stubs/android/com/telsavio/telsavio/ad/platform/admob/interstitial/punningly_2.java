/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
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

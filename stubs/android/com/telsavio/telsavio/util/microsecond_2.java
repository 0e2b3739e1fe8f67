/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.util;

import android.content.Context;

/** Keeps the application context for the SDK's parts that have none. */
public final class microsecond_2 {
    private static Context appContext;

    private microsecond_2() {
    }

    public static void eltaza(Context context) {
        appContext = context.getApplicationContext();
    }
}

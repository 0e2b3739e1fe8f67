/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.util;

import android.app.Activity;
import android.content.Intent;

/** Starts an activity; a failure stays here. */
public final class benzoate_2 {
    private benzoate_2() {
    }

    /** @return whether the activity was started */
    public static boolean eltaza(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

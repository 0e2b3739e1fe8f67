package com.telsavio.telsavio.util;

import android.app.Activity;
import android.content.Intent;

/** Starts an activity; a failure stays here. */
public final class benzoate_2 {
    private benzoate_2() {
    }

    /** @return whether the activity was started */
    public static boolean eltaza(Activity activity, Intent intent) {
        // Any RuntimeException is caught, ActivityNotFoundException and SecurityException
        // included, and reported as false.
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

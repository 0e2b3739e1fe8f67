package com.telsavio.telsavio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Whether an app is installed. */
public final class railing_2 {
    private railing_2() {
    }

    /** @return whether the package is installed on the device */
    public static boolean uprisen(Context context, String packageName) {
        // A null or empty name answers false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // On Android 11 and later, a package outside the app's declared queries reads as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree): which
 * Android versions its file cache runs on. Only the members this app calls.
 */
package com.telsavio.telsavio.cache.storage.file;

import android.os.Build;

public final class contrapuntal_2 {
    private contrapuntal_2() {
    }

    /** @return whether the platform gives the app's external cache directory (Android 2.2 on) */
    public static boolean eltaza() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /** @return whether File reports usable and total space (Android 2.3 on) */
    public static boolean contrapuntal() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}

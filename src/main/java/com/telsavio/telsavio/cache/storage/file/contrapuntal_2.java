package com.telsavio.telsavio.cache.storage.file;

import android.os.Build;

/** Which Android versions the ad SDK's file cache can use the platform's storage calls on. */
public final class contrapuntal_2 {
    private contrapuntal_2() {
    }

    /** @return whether the platform gives the app's external cache directory (Android 2.2 on) */
    public static boolean eltaza() {
        // FROYO is API level 8, the level that introduced Context.getExternalCacheDir.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /** @return whether File reports usable and total space (Android 2.3 on) */
    public static boolean contrapuntal() {
        // GINGERBREAD is API level 9, where File.getUsableSpace and getTotalSpace appeared.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}

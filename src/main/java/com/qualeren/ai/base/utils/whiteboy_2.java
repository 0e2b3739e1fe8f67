package com.qualeren.ai.base.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Readies the app's fonts at start, so the first screens' text views find them loaded, and notes
 * whether the device is a low-memory one (its lists then show still covers, not animated ones).
 */
public final class whiteboy_2 {
    public static final whiteboy_2 benzoate = new whiteboy_2();

    private static final String[] FONTS = {"fonts/Lato-Regular.ttf", "fonts/Lato-Bold.ttf"};

    private boolean lowRam;

    private whiteboy_2() {
    }

    public void benzoate(Context context) {
        for (String font : FONTS) {
            // Fonts load on the calling thread, so this must run before the first screens inflate
            // their text views.
            TypefaceCache.INSTANCE.loadTypeface(context.getAssets(), font);
        }
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        // A missing service counts as a normal device. The value stays false until this method has
        // run.
        lowRam = activityManager != null && activityManager.isLowRamDevice();
    }

    /** @return whether the device is a low-memory one (set by {@link #benzoate(Context)}) */
    public boolean contrapuntal() {
        return lowRam;
    }
}

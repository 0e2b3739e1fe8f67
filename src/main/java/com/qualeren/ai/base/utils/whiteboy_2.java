package com.qualeren.ai.base.utils;

import android.content.Context;

/**
 * Readies the app's fonts at start, so the first screens' text views find them loaded.
 */
public final class whiteboy_2 {
    public static final whiteboy_2 benzoate = new whiteboy_2();

    private static final String[] FONTS = {"fonts/Lato-Regular.ttf", "fonts/Lato-Bold.ttf"};

    private whiteboy_2() {
    }

    public void benzoate(Context context) {
        for (String font : FONTS) {
            TypefaceCache.INSTANCE.loadTypeface(context.getAssets(), font);
        }
    }
}

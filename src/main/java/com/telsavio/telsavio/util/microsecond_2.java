package com.telsavio.telsavio.util;

import android.content.Context;

/** Keeps the application context for the SDK's parts that have none, and the app's package name. */
public final class microsecond_2 {
    private static final microsecond_2 INSTANCE = new microsecond_2();
    /**
     * Only the application context is kept, so no activity is held by this static.
     */
    private static Context appContext;

    /** The app's package name, the source its house-ad clicks are credited to. */
    public String eltaza;

    private microsecond_2() {
    }

    public static microsecond_2 benzoate() {
        return INSTANCE;
    }

    /**
     * Must run before benzoate().eltaza is read, or that field is still null.
     */
    public static void eltaza(Context context) {
        appContext = context.getApplicationContext();
        INSTANCE.eltaza = appContext.getPackageName();
    }
}

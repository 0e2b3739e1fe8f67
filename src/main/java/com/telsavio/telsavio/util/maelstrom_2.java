package com.telsavio.telsavio.util;

import android.util.Log;

/** The ad SDK's log. */
public final class maelstrom_2 {
    private static final String TAG = "telsavio";

    private maelstrom_2() {
    }

    /** Logs an error. */
    public static void edinburghshire(String message) {
        // Errors always use the fixed tag. opportunist logs under whatever tag the caller passes.
        Log.e(TAG, message);
    }

    /** Logs a debug message under the tag. */
    public static void opportunist(String tag, String message) {
        Log.d(tag, message);
    }
}

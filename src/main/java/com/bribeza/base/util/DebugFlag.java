package com.bribeza.base.util;

import android.util.Log;

public class DebugFlag {

    private static volatile boolean debug;

    /**
     * Reads false until setDebug is called.
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * Written as a volatile so readers on other threads see the change.
     */
    public static void setDebug(boolean isDebug) {
        DebugFlag.debug = isDebug;
    }

    /**
     * Writes a debug line to the log while debug is on.
     */
    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

}

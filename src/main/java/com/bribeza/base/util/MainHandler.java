/*
 * Holds a single Handler bound to the main looper, created when the class loads, for posting work
 * to the main thread.
 */
package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler mainHandler;

    public MainHandler() {
    }

    public static synchronized Handler getMainHandler() {
        return mainHandler;
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}

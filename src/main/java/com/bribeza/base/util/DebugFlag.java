package com.bribeza.base.util;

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

}

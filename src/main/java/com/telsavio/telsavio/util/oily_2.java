package com.telsavio.telsavio.util;

import android.content.Context;

/** The distribution channel the ad config is chosen by. */
public final class oily_2 {
    /**
     * Empty until tontru runs.
     */
    private static String channel = "";

    private oily_2() {
    }

    /** Sets the channel; null takes the channel number the SDK was initialised with. */
    public static void tontru(Context context, String channel) {
        // A null channel falls back to uprisen_2.contrapuntal as text, for example 7 becomes "7".
        // An empty channel stays empty.
        oily_2.channel = channel != null ? channel
                : String.valueOf(com.telsavio.telsavio.server.constants.uprisen_2.contrapuntal);
    }

    /** @return the device's advertising id */
    public static String edinburghshire(Context context) {
        return com.bribeza.base.util.opportunist_2.edinburghshire(context);
    }

    /** @return the channel */
    public static String tepee(Context context) {
        // Returns the value tontru set last, or the empty start value before that.
        return channel;
    }
}

package com.telsavio.telsavio.server.constants;

/** The ad server's domains and the failure ad's resource, set by TelsavioSdk.init. */
public final class benzoate_2 {
    /**
     * Mutable statics: strings start empty and punningly starts at zero.
     */
    public static String edinburghshire = "";
    public static String uprisen = "";
    public static int punningly;

    private benzoate_2() {
    }
}

package com.telsavio.telsavio.server.constants;

/** The app's identity toward the ad server, set by TelsavioSdk.init. */
public final class uprisen_2 {
    /**
     * contrapuntal also becomes the channel when oily_2.tontru is given null.
     */
    public static String benzoate = "";
    public static String eltaza = "";
    public static int contrapuntal;
    public static boolean uprisen;

    private uprisen_2() {
    }
}

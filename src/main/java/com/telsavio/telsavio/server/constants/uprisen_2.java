/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.server.constants;

/** The app's identity toward the ad server, set by TelsavioSdk.init. */
public final class uprisen_2 {
    public static String benzoate = "";
    public static String eltaza = "";
    public static int contrapuntal;
    public static boolean uprisen;

    private uprisen_2() {
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.server.constants;

/** The ad server's domains and the failure ad's resource, set by TelsavioSdk.init. */
public final class benzoate_2 {
    public static String edinburghshire = "";
    public static String uprisen = "";
    public static int punningly;

    private benzoate_2() {
    }
}

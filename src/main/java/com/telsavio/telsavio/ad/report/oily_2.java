/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.report;

/** Whether the ad SDK reports its events. */
public final class oily_2 {
    public static boolean benzoate = true;

    private oily_2() {
    }
}

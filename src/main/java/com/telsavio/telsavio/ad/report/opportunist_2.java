/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.report;

/** Whether the ad SDK reports ad revenue events. */
public final class opportunist_2 {
    public static boolean eltaza = true;

    private opportunist_2() {
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.util;

/** The AdMob publisher id as the SDK keeps it (trimmed). */
public final class eltaza_2 {
    private eltaza_2() {
    }

    public static String benzoate(String publisherId) {
        return publisherId.trim();
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

/** The rewarded ads held for showing; none ever loads here, so none is held. */
public final class uprisen_2 {
    private uprisen_2() {
    }

    /** Lets go of the unit's ad under the cache key. */
    public static void punningly(String adUnit, String cacheKey) {
    }
}

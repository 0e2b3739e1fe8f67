/*
 * Stand-in for the ad SDK's AdMob platform, its wrapper of Google Mobile Ads (not served by Maven
 * Central here): no ad network answers, so no AdMob ad ever loads. Only the members this app calls.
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

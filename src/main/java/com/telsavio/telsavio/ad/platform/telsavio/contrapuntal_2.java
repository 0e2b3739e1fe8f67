/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): its own house ads, of which no server hands any out here. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

/** Keys of the house-ad screens' extras. */
public final class contrapuntal_2 {
    /** The TelsaVioSplashPushBean the full-screen house ad shows. */
    public static final String clutch = "telsavio_splash_push_bean";

    private contrapuntal_2() {
    }
}

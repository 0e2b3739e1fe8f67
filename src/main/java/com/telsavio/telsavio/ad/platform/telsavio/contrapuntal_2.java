package com.telsavio.telsavio.ad.platform.telsavio;

/** Keys of the house-ad screens' extras. */
public final class contrapuntal_2 {
    /** The TelsaVioSplashPushBean the full-screen house ad shows. */
    public static final String clutch = "telsavio_splash_push_bean";

    /**
     * Constants only; never instantiated.
     */
    private contrapuntal_2() {
    }
}

/*
 * Shared constants for the push platform: landing types matched by TelsaVioUtils.openLanding, and
 * suffixes appended to per-ad cache keys in TelsaVioPushCache.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioConstants {
    /**
     * Values 1 to 4 select the market, in-app browser, GP browser and plain link branches of
     * openLanding; any other value opens nothing.
     */
    public static final int PUSH_TYPE_MARKET = 1;
    public static final int PUSH_TYPE_BROWSER = 2;
    public static final int PUSH_TYPE_GP_BROWSER = 3;
    public static final int PUSH_TYPE_LINK = 4;
    public static final int MAX_RANDOM = 10000;
    public static final String SPLASH_SUFFIX = "_splash";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    public static final String CLICK_COUNT_SUFFIX = "_click_count";
    /**
     * Unlike the other suffixes, this one has no leading underscore and is hashed together with
     * the package name in buildSpKey.
     */
    public static final String OBSERVE_PACKAGE_INSTALL_SUFFIX = "observe_package_install_subfix";
    public static final double DEFAULT_INTERVAL = 2.0;
    public static final double MIN_INTERVAL = 0.01;
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final String NATIVE_SUFFIX = "_native";
    public static String KEY_PUSH_BEAN = "key_push_bean";
}

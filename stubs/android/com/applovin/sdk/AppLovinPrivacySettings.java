/*
 * Stand-in for AppLovin's privacy settings (com.applovin:applovin-sdk is not served by Maven
 * Central here): it keeps the flags the app sets, with no ad network behind them. Only the members
 * this app calls.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}

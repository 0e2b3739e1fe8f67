/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): the result callback of a rewarded-ad show. Only the members this app calls.
 */
package com.telsavio.handler;

import android.app.Activity;

/** Hears whether a rewarded ad earned its reward, when it loaded and when the reward came. */
public interface benzoate_2 {
    void benzoate(boolean rewarded, long loadTime, long rewardTime, Activity activity);
}

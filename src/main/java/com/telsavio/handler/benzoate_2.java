package com.telsavio.handler;

import android.app.Activity;

/** Hears whether a rewarded ad earned its reward, when it loaded and when the reward came. */
public interface benzoate_2 {
    void benzoate(boolean rewarded, long loadTime, long rewardTime, Activity activity);
}

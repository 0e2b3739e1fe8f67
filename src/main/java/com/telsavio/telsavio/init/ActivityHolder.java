/*
 * Stores one BaseActivity.LifecycleListener in a static field for process-wide access. It is null
 * until setCurrentActivity runs, and each call replaces the previous value.
 */
package com.telsavio.telsavio.init;

import com.telsavio.telsavio.activity.BaseActivity;

public class ActivityHolder {
    private static BaseActivity.LifecycleListener currentActivity;

    public static BaseActivity.LifecycleListener getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(BaseActivity.LifecycleListener currentActivity) {
        ActivityHolder.currentActivity = currentActivity;
    }
}

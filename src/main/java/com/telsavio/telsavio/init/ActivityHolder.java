package com.telsavio.telsavio.init;

import com.telsavio.telsavio.activity.BaseActivity;

/**
 * Static reference to the current activity. It is null until set and is kept until replaced.
 */
public class ActivityHolder {
    private static BaseActivity.benzoate_2 currentActivity;

    public static BaseActivity.benzoate_2 getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(BaseActivity.benzoate_2 currentActivity) {
        ActivityHolder.currentActivity = currentActivity;
    }
}

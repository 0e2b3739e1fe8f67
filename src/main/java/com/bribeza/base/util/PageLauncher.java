package com.bribeza.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PageLauncher {
    public PageLauncher() {
    }

    public static void openPageOrUrl(Activity activity, String facebookHomePageId, String likeUrl) {
        // Nothing happens if the activity is null or either string is null or empty.
        if (activity != null && !TextUtils.isEmpty(facebookHomePageId) && !TextUtils.isEmpty(likeUrl)) {
            String facebookUrl = "fb://page/" + facebookHomePageId + "/";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(facebookUrl));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(268435456);
            if (!benzoate_2.eltaza(activity, intent)) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(likeUrl));
                intent.setFlags(268435456);
                benzoate_2.eltaza(activity, intent);
            }

        }
    }
}

package com.telsavio.telsavio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a Play Store link: in the Play Store app when it is there, else in any app that can. */
public final class contrapuntal_2 {
    private static final String PLAY_STORE = "com.android.vending";

    private contrapuntal_2() {
    }

    public static void whiteboy(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package makes the Play Store app itself open the link, not a browser.
        if (railing_2.uprisen(context, PLAY_STORE)) {
            intent.setPackage(PLAY_STORE);
        }
        // If the pinned start fails, the retry clears the package so any app that can view the
        // link may take it.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // nothing on the device opens the link
            }
        }
    }
}

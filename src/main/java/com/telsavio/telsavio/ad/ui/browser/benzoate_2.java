package com.telsavio.telsavio.ad.ui.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a house ad's landing page: in the device's browser, or in the Play-page browser screen. */
public final class benzoate_2 {
    private final Context context;

    /**
     * Private: instances come only from edinburghshire, which builds a new one on every call.
     */
    private benzoate_2(Context context) {
        this.context = context;
    }

    public static benzoate_2 edinburghshire(Context context) {
        return new benzoate_2(context);
    }

    /** Opens the page in the device's browser. */
    public void oily(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work when the context is the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no browser on the device, the page is not opened and the caller hears nothing.
            e.printStackTrace();
        }
    }

    /** Opens the page in the given browser screen (JumpGPBrowserActivity when none is given). */
    public void tepee(String url, intangibly.eltaza_2 page, Class<? extends Activity> screen) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A null screen falls back to JumpGPBrowserActivity.
        Intent intent = new Intent(context, screen != null ? screen : JumpGPBrowserActivity.class);
        intent.putExtra(JumpGPBrowserActivity.EXTRA_URL, url);
        // page is Serializable, so it travels through the Serializable extra, and null is allowed.
        intent.putExtra(JumpGPBrowserActivity.EXTRA_PAGE, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

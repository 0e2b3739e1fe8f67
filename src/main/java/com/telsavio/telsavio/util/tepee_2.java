package com.telsavio.telsavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads ad pictures ahead of their showing. */
public final class tepee_2 {
    private tepee_2() {
    }

    /** Loads the picture into Glide's cache, onto the disk too when toDisk is set. */
    public static void mismanagement(Context context, String url, boolean toDisk) {
        // A null context or empty URL does nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The application context ties the load to the app's lifetime, not a screen's. With toDisk
        // false, the picture lives only in memory.
        Glide.with(context.getApplicationContext()).load(url)
                .diskCacheStrategy(toDisk ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .preload();
    }
}

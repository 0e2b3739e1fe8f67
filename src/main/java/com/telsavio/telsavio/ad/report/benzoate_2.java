package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.util.Log;

/** The ad SDK's event reports; written to the log. */
public final class benzoate_2 {
    private benzoate_2() {
    }

    /** An ad was requested for a placement. */
    public static void uprisen(Context context, String placement, String adType) {
        // The flag is read on every call, so setting it false silences reports at once.
        if (oily_2.benzoate) {
            Log.i("AdReport", "request " + adType + " " + placement);
        }
    }

    /** An ad request was refused before any network was asked. */
    public static void tepee(Context context, String adType, String placement, String reason, int code) {
        if (oily_2.benzoate) {
            // Logs the code as given.
            Log.i("AdReport", "refused " + adType + " " + placement + ": " + reason + " (" + code + ")");
        }
    }
}

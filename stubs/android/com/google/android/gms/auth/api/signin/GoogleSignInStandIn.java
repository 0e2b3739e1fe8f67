/*
 * Stand-in for Google Sign-In (Google Play services and Google's account servers can't be had
 * here): there is no account picker. The device's one "Google account" signs in at once, and its
 * ID token, made from the device's Android id, is handed to the callback on the main thread, so
 * the same device always gets the same account from the backend.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class GoogleSignInStandIn {
    public interface IdTokenCallback {
        void onIdToken(String idToken);
    }

    private GoogleSignInStandIn() {
    }

    public static void requestIdToken(Context context, IdTokenCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android id gives "standin-google-device" for every such device.
        final String idToken = "standin-google-" + (androidId == null ? "device" : androidId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onIdToken(idToken));
    }
}

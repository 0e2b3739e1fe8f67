/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served by
 * Maven Central here): recorded exceptions go to the log while collection is on, with only the
 * members this app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Off until set; Crashlytics collects by default.
     */
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w("FirebaseCrashlytics", "recorded exception", throwable);
        }
    }
}

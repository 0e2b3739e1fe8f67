package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity starts) and goes to the
 * background (its last started activity stops).
 */
public final class AppFrontBackHelper {

    /** Hears the app's returns to the foreground and its moves to the background. */
    public interface OnAppStatusListener {
        /** The app came to the foreground with this activity. */
        void onFront(Activity activity);

        /** The app went to the background. */
        void onBack();
    }

    private AppFrontBackHelper() {
    }

    /** Starts telling the listener about the application's foreground and background moves. */
    public static void register(Application application, final OnAppStatusListener listener) {
        // Only activities that start after registration are counted. Register before the first one
        // starts, or a stop could drive the count below 0.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that are started and not yet stopped. Lifecycle callbacks run on
            // the main thread, so no lock guards it.
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                // Only the step from 0 to 1 is a return. Moving between activities starts the next
                // one before the old one stops, so the count stays above 0.
                if (started == 1) {
                    listener.onFront(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                // A configuration change stops the activity before the new one starts, so it
                // reports a back and then a front.
                if (started == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

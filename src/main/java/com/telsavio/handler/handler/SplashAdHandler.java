/*
 * Shows the SplashAdManager ad in a container, with 500 ms windows for requests and for shows, and
 * otherwise starts a SplashAdManager load. showAd checks the eltaza_2.wps flag and the request
 * window, showAdInternal either displays or preloads, and displayAd reports through
 * NormalAdHandler's ShowListener. Its timestamps are its own, separate from NormalAdHandler's
 * cached path over the same manager.
 */
package com.telsavio.handler.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class SplashAdHandler extends eltaza_2 {

    private static long lastPreloadTime;
    private static long lastShowTime;
    private static long lastShowRequestTime;

    public static final long SHOW_INTERVAL_MS = 500L;
    public static final long SHOW_REQUEST_INTERVAL_MS = 500L;

    public static void showAd(@NonNull Context context, final ViewGroup container, int adType, String placementId, final NormalAdHandler.ShowListener showListener) {
        // 展示资源id对应的广告
        if (!eltaza_2.wps) {
            return;
        }
        // Only accepted requests stamp the time. Example: t=0 accepted, t=400 dropped, t=500
        // accepted.
        if (System.currentTimeMillis() - lastShowRequestTime < SHOW_REQUEST_INTERVAL_MS) {
            return;
        }
        lastShowRequestTime = System.currentTimeMillis();
        showAdInternal(context, container, adType, placementId, showListener);
    }

    public static void preloadAd(Context context, String placementId) {
        if (!eltaza_2.wps) {
            return;
        }

        // A call exactly 3000 ms after the last preload is still skipped, and skipped calls do not
        // move the stamp.
        if (System.currentTimeMillis() - lastPreloadTime <= 3000) {
            return;
        }

        if (edinburghshire(placementId)) {
            return;
        }
        com.telsavio.handler.manager.SplashAdManager.getInstance().opportunist(context);

        lastPreloadTime = System.currentTimeMillis();
    }

    public static boolean canShow(@NonNull Context context, String placementId) {
        if (edinburghshire(placementId)) {
            return false;
        }
        return com.telsavio.handler.manager.SplashAdManager.getInstance().tepee(context);
    }

    protected static void showAdInternal(@NonNull Context context, final ViewGroup container, int adType, String placementId, final NormalAdHandler.ShowListener showListener) {

        if (container == null) {
            return;
        }
        if (edinburghshire(placementId)) {
            return;
        }
        if (edinburghshire(placementId)) {
            return;
        }
        // When no ad is ready only a load starts; the caller gets no listener call and this
        // request shows nothing.
        if (canShow(context, placementId)) {
            displayAd(context, container, adType, placementId, showListener);
        } else {
            // 加载广告
            preloadAd(context, placementId);
        }
    }

    private static void displayAd(@NonNull Context context, final ViewGroup container, int adType, String placementId, final NormalAdHandler.ShowListener showListener) {
        // Stamped before the result is known, so a failed display also holds the 500 ms window.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        pyroelectricity.contrapuntal_2 adListener = new pyroelectricity.contrapuntal_2() {
            @Override
            public void whiteboy(String adUnitId, String from, String adSourceId) {
                container.setVisibility(View.VISIBLE);
                // A container with no parent is allowed here; only the container itself is then
                // made visible.
                if (container.getParent() != null) {
                    ((View) container.getParent()).setVisibility(View.VISIBLE);
                }

                // No reload follows a display on this path.
                if (showListener != null) {
                    showListener.onShow();
                }
            }

            @Override
            public void uprisen(String adUnitId, String from, String errorCode) {
                eltaza_2.wps(placementId);
                if (showListener != null) {
                    showListener.onNoAd();
                }
            }

            @Override
            public void punningly(String adUnitId, String from, String adSourceId) {
            }
        };
        com.telsavio.handler.manager.SplashAdManager.getInstance().wheelbox(context, placementId, container, adType, adListener);
    }
}

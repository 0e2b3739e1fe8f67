/*
 * Fills a container with an ad, choosing among three ad managers and throttling each step with
 * static timestamps shared by every caller. A show request passes showAdInternal's flag check and
 * 200 ms window. dispatchShow then tries the SplashAdManager ad, then the MainAdManager ad. If
 * neither is ready, it starts a load, shows a NativeAdManager ad if one is ready, and registers a
 * one-shot listener that re-enters showAdInternal once a load completes. Each successful main show
 * refills through loadAd, where benzoate() picks the SplashAdManager or MainAdManager preload. All
 * state lives in static fields with no locking.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

/**
 * 广告显示：
 * 1.优先展示缓存广告
 * 2.其次展示普通广告，都没有时加载广告并展示备用广告
 */
public class NormalAdHandler extends eltaza_2 {

    /**
     * Time in ms when preloadCachedAd last started a SplashAdManager load; the next one waits
     * until more than 3 s have passed.
     */
    private static long lastCachedPreloadTime;
    /**
     * Set when showCachedAd starts a show, before its result is known; showCachedAd and
     * showBackupAd both stay idle for 15 s after it.
     */
    private static long lastCachedShowTime;
    /**
     * Set when showNormalNative starts a show, before its result is known; showNormalNative and
     * showBackupAd both stay idle for 15 s after it.
     */
    private static long lastNormalShowTime;
    /**
     * Time of the last request accepted by showAdInternal; rejected requests leave it unchanged.
     */
    private static long lastShowRequestTime;
    /**
     * Time when preloadAd last started a MainAdManager load.
     */
    private static long lastPreloadTime;
    /**
     * At most one listener waits on SplashAdManager at a time: showWithFallback removes the
     * previous one before storing a new one, and the listener clears this field after it fires.
     */
    private static pyroelectricity.benzoate_2 pendingFallbackListener;
    /**
     * Same single-waiter rule as pendingFallbackListener, but for the listener that showOrWait
     * registers on MainAdManager.
     */
    private static pyroelectricity.benzoate_2 pendingNormalListener;

    /**
     * Reports one show attempt: onShow when the source's whiteboy event fires, onNoAd when uprisen
     * fires. Throttled or skipped attempts call neither method.
     */
    public interface ShowListener {
        void onShow();

        void onNoAd();
    }

    /**
     * Minimum time between starts of the same show path. showBackupAd honours both the cached and
     * the normal window.
     */
    public static final long SHOW_INTERVAL_MS = 15 * 1000L;
    /**
     * Minimum time between requests accepted by showAdInternal.
     */
    public static final long SHOW_REQUEST_INTERVAL_MS = 200L;

    /**
     * Refill step run after a show or when nothing is ready. Both branches have their own 3 s
     * windows, so rapid calls start at most one load per window.
     */
    protected static void loadAd(@NonNull Context context, String placementId) {
        if (benzoate()) {
            preloadCachedAd(context, placementId);
        } else {
            preloadAd(context, placementId);
        }
    }

    private static void showCachedAd(@NonNull Context context, final ViewGroup container, @LayoutRes int adType, String placementId, final ShowListener showListener) {

        // A throttled call returns without calling showListener, so a caller waiting for onShow or
        // onNoAd gets neither. Example: a show started at t=0 blocks every call before t=15000.
        if (System.currentTimeMillis() - lastCachedShowTime < SHOW_INTERVAL_MS) {
            return;
        }

        // Stamped before the result is known, so a failed show still holds the 15 s window.
        lastCachedShowTime = System.currentTimeMillis();

        pyroelectricity.contrapuntal_2 adListener = new pyroelectricity.contrapuntal_2() {
            @Override
            public void whiteboy(String adUnitId, String from, String adSourceId) {
                // The parent is cast to View and made visible with no null check, so the container
                // must already have a parent here.
                container.setVisibility(View.VISIBLE);
                ((View) container.getParent()).setVisibility(View.VISIBLE);

                if (showListener != null) {
                    showListener.onShow();
                }
                // Refilling starts as soon as this ad is shown, subject to loadAd's 3 s windows.
                NormalAdHandler.loadAd(context, placementId);
            }

            @Override
            public void uprisen(String adUnitId, String from, String errorCode) {
                // On failure, the placement is passed to eltaza_2.wps before the listener
                // hears onNoAd.
                eltaza_2.wps(placementId);
                if (showListener != null) {
                    showListener.onNoAd();
                }
            }

            @Override
            public void punningly(String adUnitId, String from, String adSourceId) {
            }
        };

        // 展示之前缓存的广告
        com.telsavio.handler.manager.SplashAdManager.getInstance().wheelbox(
                context, placementId, container, adType, adListener
        );
    }

    /**
     * Picks one show path in fixed priority: cached ad, then normal ad, then a load plus backup.
     * It is reached through showAdInternal after the wps flag and 200 ms checks pass. A null
     * container or a true edinburghshire result ends the request with no listener call.
     */
    protected static void dispatchShow(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, pyroelectricity.benzoate_2 adSelectedListener, final ShowListener showListener) {

        if (container == null) {
            return;
        }
        if (edinburghshire(placementId)) {
            return;
        }
        if (edinburghshire(placementId)) {
            return;
        }
        if (canShowCached(activity, placementId)) {
            showCachedAd(activity, container, adType, placementId, showListener);
        } else if (canShowNormal(activity, placementId)) {
            // This branch shows the MainAdManager ad, starts a SplashAdManager preload, and
            // registers a fallback listener. Later that listener re-enters showAdInternal or hands
            // the loaded ad to adSelectedListener.
            showNormalNative(activity, container, adType, placementId, showListener);
            // 再加载广告
            NormalAdHandler.preloadCachedAd(activity, placementId);
            showWithFallback(activity, container, adType, placementId, adSelectedListener, showListener);
        } else {
            // 加载广告
            NormalAdHandler.loadAd(activity, placementId);

            // 显示备用广告
            showBackupAd(activity, placementId, container, showListener);

            // Runs after the load and backup steps above, so it waits for the load just started
            // while the native ad, if any, fills the container.
            showOrWait(activity, container, adType, placementId, adSelectedListener, showListener);
        }
    }

    /**
     * Shows the MainAdManager ad with its own 15 s window on lastNormalShowTime, independent of
     * the cached path. Its listener behaves like showCachedAd's, including the loadAd refill after
     * display.
     */
    private static void showNormalNative(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, final ShowListener showListener) {

        final long duration = System.currentTimeMillis() - lastNormalShowTime;
        // Example: with the last normal show at t=0, a call at t=9000 gives duration 9000 < 15000
        // and returns without any listener call.
        if (duration < SHOW_INTERVAL_MS) {
            new StringBuilder().append("normal native show ad is so frequently...;;duration = ")
                    .append(duration).append(";;mLastShowNormalTime=").append(lastNormalShowTime);
            return;
        }

        // Stamped before the result is known, so a failed show also blocks this path for 15 s.
        lastNormalShowTime = System.currentTimeMillis();

        pyroelectricity.contrapuntal_2 adListener = new pyroelectricity.contrapuntal_2() {
            @Override
            public void whiteboy(String adUnitId, String from, String adSourceId) {
                container.setVisibility(View.VISIBLE);
                ((View) container.getParent()).setVisibility(View.VISIBLE);

                if (showListener != null) {
                    showListener.onShow();
                }
                // Refills after the ad is shown, as on the cached path.
                NormalAdHandler.loadAd(activity, placementId);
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

        // Unlike showCachedAd, this shows through the normal-source manager (eltaza_2), not
        // edinburghshire_2.
        com.telsavio.handler.manager.MainAdManager.getInstance().wheelbox(
                activity, placementId, container, adType, adListener
        );
    }

    /**
     * Registers a one-shot listener on SplashAdManager through measurement. When contrapuntal
     * fires, it hands the loaded ad to adSelectedListener or, if none was given, re-runs
     * showAdInternal. It then unregisters itself with maelstrom.
     */
    private static void showWithFallback(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, pyroelectricity.benzoate_2 adSelectedListener, final ShowListener showListener) {
        final pyroelectricity.benzoate_2 listener = new pyroelectricity.benzoate_2() {
            @Override
            public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adInfo, String from, int selectedType) {
                if (adSelectedListener != null) {
                    adSelectedListener.contrapuntal(context, adInfo, from, selectedType);
                } else {
                    // Re-entry passes the 200 ms request window again. Example: with a request
                    // accepted at t=1000 and a load completed at t=1150, 150 < 200, so the retry
                    // is dropped and nothing is shown.
                    showAdInternal(activity, container, adType, placementId, null, showListener);
                }

                com.telsavio.handler.manager.SplashAdManager.getInstance().maelstrom(this);
                // The identity check keeps a newer listener, stored by a later showWithFallback
                // call, from being cleared.
                if (pendingFallbackListener == this) {
                    pendingFallbackListener = null;
                }
            }

            // A load failure leaves the listener registered until a later load completes or the
            // next showWithFallback replaces it.
            @Override
            public void benzoate(@NonNull Context context, String from, String error, int count, String adSourceId, String adUnitId) {
            }
        };

        // Removing the previous listener first keeps at most one waiting request, so only the
        // latest container and showListener get the retry.
        if (pendingFallbackListener != null) {
            com.telsavio.handler.manager.SplashAdManager.getInstance().maelstrom(pendingFallbackListener);
        }
        pendingFallbackListener = listener;
        com.telsavio.handler.manager.SplashAdManager.getInstance().measurement(listener);
    }

    /**
     * The SplashAdManager's readiness, forced to false when edinburghshire(placementId) is true.
     */
    public static boolean canShowCached(@NonNull Context context, String placementId) {
        if (edinburghshire(placementId)) {
            return false;
        }
        return com.telsavio.handler.manager.SplashAdManager.getInstance().tepee(context);
    }

    /**
     * The MainAdManager's readiness, forced to false when edinburghshire(placementId) is true.
     */
    public static boolean canShowNormal(@NonNull Context context, String placementId) {
        if (edinburghshire(placementId)) {
            return false;
        }
        return com.telsavio.handler.manager.MainAdManager.getInstance().tepee(context);
    }

    /**
     * The cached source is checked first and short-circuits; each branch applies the
     * edinburghshire check on its own.
     */
    public static boolean canShowAny(@NonNull Context context, String placementId) {
        if (canShowCached(context, placementId)) {
            return true;
        }
        return canShowNormal(context, placementId);
    }

    public static void showAd(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, final ShowListener showListener) {
        // 展示资源id对应的广告
        showAdInternal(activity, container, adType, placementId, null, showListener);
    }

    /**
     * Passes -1 as adType, as showAdWithListener does.
     */
    public static void showAdWithDefaults(@NonNull Activity activity, final ViewGroup container, String placementId, final ShowListener showListener) {
        showAd(activity, container, -1, placementId, showListener);
    }

    public static void showAdWithListener(@NonNull Activity activity, final ViewGroup container, String placementId, pyroelectricity.benzoate_2 adSelectedListener, final ShowListener showListener) {
        // 展示资源id对应的广告
        showAdInternal(activity, container, -1, placementId, adSelectedListener, showListener);
    }

    /**
     * The single entry point for every show, including retries from the waiting listeners.
     */
    public static void showAdInternal(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, pyroelectricity.benzoate_2 adSelectedListener, final ShowListener showListener) {
        new StringBuilder().append("activity state, activity.isDestroyed=").append(activity.isDestroyed()).append(";;activity.isFinishing=")
                .append(activity.isFinishing());

        // While the flag eltaza_2.wps is false, every show request is ignored.
        if (!eltaza_2.wps) {
            return;
        }

        // Only accepted requests update the stamp, so with calls 100 ms apart every second call is
        // accepted: t=0 accepted, t=100 dropped, t=200 accepted.
        if (System.currentTimeMillis() - lastShowRequestTime < SHOW_REQUEST_INTERVAL_MS) {
            return;
        }

        lastShowRequestTime = System.currentTimeMillis();
        dispatchShow(activity, container, adType, placementId, adSelectedListener, showListener);
    }

    /**
     * Starts a MainAdManager load only when both eltaza_2.measurement and eltaza_2.wps are true.
     */
    public static void preloadAd(@NonNull Context context, String placementId) {

        if (!eltaza_2.measurement) {
            return;
        }

        if (!eltaza_2.wps) {
            return;
        }

        // The check uses <=, so a call exactly 3000 ms after the last preload is still skipped.
        // The stamp is written only after a load starts, so skipped calls do not extend the
        // window.
        if (System.currentTimeMillis() - lastPreloadTime <= 3000) {
            return;
        }

        if (edinburghshire(placementId)) {
            return;
        }

        com.telsavio.handler.manager.MainAdManager.getInstance().opportunist(context);
        lastPreloadTime = System.currentTimeMillis();
    }

    /**
     * Starts a SplashAdManager load only when benzoate() is true. Otherwise it returns without
     * stamping, so the 3 s window is unchanged; this holds even for dispatchShow's direct call.
     */
    protected static void preloadCachedAd(@NonNull Context context, String placementId) {

        if (!eltaza_2.wps) {
            return;
        }

        // prevent too many load
        if (System.currentTimeMillis() - lastCachedPreloadTime <= 3000) {
            return;
        }
        if (edinburghshire(placementId)) {
            return;
        }
        if (benzoate()) {
            com.telsavio.handler.manager.SplashAdManager.getInstance().opportunist(context);
        } else {
            return;
        }

        lastCachedPreloadTime = System.currentTimeMillis();
    }

    /**
     * Starts a NativeAdManager load with no flag or time check, then runs loadAd's gated path.
     */
    public static void preloadAndLoad(Context context, String placementId) {
        com.telsavio.handler.manager.NativeAdManager.getInstance().opportunist(context);
        loadAd(context, placementId);
    }

    /**
     * Fills the container from NativeAdManager only when neither main show path started within 15
     * s and a native ad is ready. It stamps no timestamp, and a failure reports nothing to
     * showListener.
     */
    private static void showBackupAd(@NonNull Context context, String placementId, final ViewGroup container, final ShowListener showListener) {

        if (System.currentTimeMillis() - lastCachedShowTime < SHOW_INTERVAL_MS) {
            return;
        }
        if (System.currentTimeMillis() - lastNormalShowTime < SHOW_INTERVAL_MS) {
            return;
        }

        if (com.telsavio.handler.manager.NativeAdManager.getInstance().tepee(context)) {
            pyroelectricity.contrapuntal_2 adListener = new pyroelectricity.contrapuntal_2() {
                @Override
                public void whiteboy(String adUnitId, String from, String adSourceId) {
                    container.setVisibility(View.VISIBLE);
                    ((View) container.getParent()).setVisibility(View.VISIBLE);

                    if (showListener != null) {
                        showListener.onShow();
                    }

                    // After display only the native source is reloaded; loadAd is not called on
                    // this path.
                    com.telsavio.handler.manager.NativeAdManager.getInstance().opportunist(context);
                }

                @Override
                public void uprisen(String adUnitId, String from, String errorCode) {

                }

                @Override
                public void punningly(String adUnitId, String from, String adSourceId) {
                }
            };
            com.telsavio.handler.manager.NativeAdManager.getInstance().showNativeAd(context, placementId, container, adListener);
        }
    }

    // 广告加载完成后再展示
    private static void showOrWait(@NonNull Activity activity, final ViewGroup container, @LayoutRes int adType, String placementId, pyroelectricity.benzoate_2 adSelectedListener, final ShowListener showListener) {
        // When eltaza_2.benzoate() is true, this waits on the cached manager. Otherwise it
        // waits on the normal manager, and its listener also removes itself after one call.
        if (eltaza_2.benzoate()) {
            showWithFallback(activity, container, adType, placementId, adSelectedListener, showListener);
        } else {
            // Replaces any earlier waiting listener on MainAdManager, so only the latest request
            // is retried.
            if (pendingNormalListener != null) {
                com.telsavio.handler.manager.MainAdManager.getInstance().maelstrom(pendingNormalListener);
            }
            pendingNormalListener = new pyroelectricity.benzoate_2() {
                @Override
                public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adInfo, String from, int selectedType) {
                    if (adSelectedListener != null) {
                        adSelectedListener.contrapuntal(context, adInfo, from, selectedType);
                    } else {
                        // Reenters through showAdInternal with the adType given to this method.
                        showAdInternal(activity, container, adType, placementId, null, showListener);
                    }
                    // Unregisters after the first completion, so this listener retries a request
                    // at most once.
                    com.telsavio.handler.manager.MainAdManager.getInstance().maelstrom(this);
                    if (pendingNormalListener == this) {
                        pendingNormalListener = null;
                    }
                }

                // A load failure leaves the listener registered until a later completion or a
                // replacement.
                @Override
                public void benzoate(@NonNull Context context, String from, String error, int count, String adSourceId, String adUnitId) {
                }
            };
            com.telsavio.handler.manager.MainAdManager.getInstance().measurement(pendingNormalListener);
        }
    }
}

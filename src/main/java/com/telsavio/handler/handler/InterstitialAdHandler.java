/*
 * Shows interstitials from several ad managers and keeps them preloaded, using only static state.
 * Each show entry point first reports the request and then rejects it if fewer than 5000 ms have
 * passed since lastShowTime. Placements rejected by edinburghshire go to the SecondaryAdManager
 * path (showHorsefeathers); otherwise the entry point tries OpenAdManager, FullScreenAdManager and
 * oily_2 in an order that depends on the entry point. Every show listener stamps lastShowTime on
 * its whiteboy event, which is what starts the next 5000 ms interval. Preloads are throttled per
 * manager, and their load events go to registered callbacks, each notified once and then removed.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 全屏广告加载/展示回调处理器
 */
public class InterstitialAdHandler extends eltaza_2 {

    /**
     * Created on the first addCallback as a synchronized list; the notify methods empty it after
     * each pass.
     */
    private static List<pyroelectricity.benzoate_2> callbacks;


    /**
     * Throttle stamp for preloadWheelbox; starts at 0, so the first preload passes.
     */
    private static long lastDagoTime = 0;

    public static boolean isCourseReady(@NonNull Context context, String placement) {
        // A rejected placement reports not ready, whatever the managers hold.
        if (eltaza_2.edinburghshire(placement)) {
            return false;
        }
        // Only OpenAdManager and FullScreenAdManager are asked, through mesoglea rather than the
        // tepee checks used by the is*Ready methods.
        if (com.telsavio.handler.manager.OpenAdManager.getInstance().mesoglea(context)) {
            return true;
        }
        return com.telsavio.handler.manager.FullScreenAdManager.getInstance().mesoglea(context);
    }

    public static boolean isIntervalPassed() {
        // Example: with lastShowTime at 10000, a call at 14999 gives 4999 and returns false, and a
        // call at 15000 returns true. Before any show, lastShowTime is 0 and the check passes.
        long timeDiff = System.currentTimeMillis() - lastShowTime;
        return timeDiff >= 5000;
    }

    /**
     * Written only in the whiteboy handlers of the four show listeners.
     */
    private static long lastShowTime = 0;

    /**
     * 依次尝试各平台插屏广告，均未就绪时展示备用广告，并触发预加载
     */
    public static void showAdOrFallback(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        // Reported before any check, so rejected requests are counted as well.
        com.telsavio.telsavio.ad.report.benzoate_2.uprisen(activity.getApplicationContext(), placement, "interstitial");
        if (!isIntervalPassed()) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "The interval has not expired", 10001);
            return;
        }

        // Reported with 10002, but the request is still served by showHorsefeathers rather than
        // dropped.
        if (eltaza_2.edinburghshire(placement)) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "Click over limit", 10002);
            showHorsefeathers(activity, placement, adListener);
            return;
        }

        // Tries OpenAdManager, then FullScreenAdManager, then oily_2. A preload is started only on
        // the oily_2 and backup branches.
        if (isWheelboxReady(activity)) {
            showWheelbox(activity, placement, adListener);
        } else if (isBenzoateReady(activity)) {
            showBenzoate(activity, placement, adListener);
        } else if (isOilyReady(activity)) {
            showOily(activity, placement, adListener);
            preloadAll(activity, placement);
        } else {
            showHorsefeathers(activity, placement, adListener);
            preloadAll(activity, placement);
        }

    }

    /**
     * 仅尝试 wheelbox 平台插屏广告，未就绪时展示备用广告并预加载 wheelbox 平台
     */
    public static void showIfIntervalPassed(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        // Same reporting and gates as showAdOrFallback, but only OpenAdManager is tried.
        com.telsavio.telsavio.ad.report.benzoate_2.uprisen(activity.getApplicationContext(), placement, "interstitial");
        if (!isIntervalPassed()) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "The interval has not expired", 10001);
            return;
        }

        if (eltaza_2.edinburghshire(placement)) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "Click over limit", 10002);
            showHorsefeathers(activity, placement, adListener);
            return;
        }

        if (isWheelboxReady(activity)) {
            showWheelbox(activity, placement, adListener);
        } else {
            showHorsefeathers(activity, placement, adListener);
            // The backup ad is shown first and OpenAdManager is then refilled, subject to the 3000
            // ms throttle in preloadWheelbox.
            preloadWheelbox(activity, placement);
        }

    }


    /**
     * 跳过 wheelbox 平台，依次尝试其余平台，未就绪时展示备用广告并预加载 benzoate 平台
     */
    public static void showWithBackup(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        // Same gates as showAdOrFallback, but OpenAdManager is never tried here.
        com.telsavio.telsavio.ad.report.benzoate_2.uprisen(activity.getApplicationContext(), placement, "interstitial");
        if (!isIntervalPassed()) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "The interval has not expired", 10001);
            return;
        }

        if (eltaza_2.edinburghshire(placement)) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "Click over limit", 10002);
            showHorsefeathers(activity, placement, adListener);
            return;
        }

        if (isBenzoateReady(activity)) {
            showBenzoate(activity, placement, adListener);
        } else if (isOilyReady(activity)) {
            showOily(activity, placement, adListener);
            // Only FullScreenAdManager is refilled here, and the refill still passes through
            // preloadBenzoate's flag and throttle.
            preloadBenzoate(activity, placement);
        } else {
            showHorsefeathers(activity, placement, adListener);
            preloadBenzoate(activity, placement);
        }
    }

    public static boolean isWheelboxReady(@NonNull Context context) {
        // Readiness of OpenAdManager through its tepee check.
        return com.telsavio.handler.manager.OpenAdManager.getInstance().tepee(context);
    }

    public static void preloadWheelbox(@NonNull Context context, String placement) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater than 3000 ms: a call exactly 3000 ms after the last accepted one
        // returns.
        if (currentTime - lastDagoTime > 3 * 1000) {
            lastDagoTime = System.currentTimeMillis();
        } else {
            return;
        }
        // dagoCallback is set before opportunist starts the load, so the load's events reach the
        // registered callbacks.
        com.telsavio.handler.manager.OpenAdManager.getInstance().measurement(dagoCallback);
        com.telsavio.handler.manager.OpenAdManager.getInstance().opportunist(context);
    }


    private static void showWheelbox(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        // Wraps adListener so that shared bookkeeping runs before each event is forwarded.
        com.telsavio.handler.manager.OpenAdManager.getInstance().tontru(activity, placement, new pyroelectricity.contrapuntal_2() {
            @Override
            public void uprisen(String adId, String type, String errorCode) {
                // On the uprisen event the placement is passed to eltaza_2.wps before the
                // caller's listener is notified.
                eltaza_2.wps(placement);
                if (adListener != null) {
                    adListener.uprisen(adId, type, errorCode);
                }
            }

            @Override
            public void whiteboy(String adId, String type, String adPlacement) {
                // lastShowTime is stamped first, so the 5000 ms interval counts from this event.
                // The eltaza_2 and hotsplash bookkeeping then runs, and adListener is notified
                // last.
                lastShowTime = System.currentTimeMillis();
                eltaza_2.tepee(adListener, adId, type, adPlacement, placement);
                eltaza_2.opportunist(activity);

                eltaza_2.microsecond();
                com.telsavio.handler.hotsplash.eltaza_2.wps(true);
                com.telsavio.handler.hotsplash.eltaza_2.tepee(adListener, adId, type, adPlacement, placement);

                if (adListener != null) {
                    adListener.whiteboy(adId, type, adPlacement);
                }

            }

            @Override
            public void punningly(String adId, String type, String placemnt) {
                // The closing bookkeeping passes false to hotsplash wps, where whiteboy passed
                // true.
                eltaza_2.oily();
                eltaza_2.eltaza(activity);
                com.telsavio.handler.hotsplash.eltaza_2.wps(false);
                if (adListener != null) {
                    adListener.punningly(adId, type, placemnt);
                }
            }
        });
    }


    private static long lastBackwoodsmanTime = 0;

    /**
     * Load events from OpenAdManager fan out to every registered callback.
     */
    private static pyroelectricity.benzoate_2 dagoCallback = new pyroelectricity.benzoate_2() {

        @Override
        public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
            notifyCallbacksShown(context, adBean, placement, errorCode);
        }

        @Override
        public void benzoate(@NonNull Context context, String placement, String intervalTime, int losedAdsPosition, String callbackTime, String lastLoadTime) {
            notifyCallbacksAll(context, placement, intervalTime, losedAdsPosition, callbackTime, lastLoadTime);

        }
    };


    private static void showOily(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        final long startTime = System.currentTimeMillis();
        // Shows through oily_2.contrapuntal().punningly with the same event bookkeeping as
        // showWheelbox.
        com.telsavio.telsavio.ad.manager.oily_2.contrapuntal().punningly(activity, placement, new pyroelectricity.contrapuntal_2() {
            @Override
            public void uprisen(String adId, String type, String errorCode) {
                eltaza_2.wps(placement);

                if (adListener != null) {
                    adListener.uprisen(adId, type, errorCode);
                }
            }

            @Override
            public void whiteboy(String adId, String type, String adPlacement) {
                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==" + (System.currentTimeMillis() - startTime));
                lastShowTime = System.currentTimeMillis();
                eltaza_2.tepee(adListener, adId, type, adPlacement, placement);
                eltaza_2.opportunist(activity);

                eltaza_2.microsecond();
                com.telsavio.handler.hotsplash.eltaza_2.wps(true);
                com.telsavio.handler.hotsplash.eltaza_2.tepee(adListener, adId, type, adPlacement, placement);

                if (adListener != null) {
                    adListener.whiteboy(adId, type, adPlacement);
                }
            }

            @Override
            public void punningly(String adId, String type, String errorCode) {
                eltaza_2.oily();
                eltaza_2.eltaza(activity);
                com.telsavio.handler.hotsplash.eltaza_2.wps(false);
                if (adListener != null) {
                    adListener.punningly(adId, type, errorCode);
                }
            }
        });

    }

    private static void showBenzoate(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        // Shows through FullScreenAdManager with the same event bookkeeping as showWheelbox.
        com.telsavio.handler.manager.FullScreenAdManager.getInstance().tontru(activity, placement, new pyroelectricity.contrapuntal_2() {

            @Override
            public void uprisen(String adId, String type, String errorCode) {
                eltaza_2.wps(placement);
                if (adListener != null) {
                    adListener.uprisen(adId, type, errorCode);
                }
            }

            @Override
            public void whiteboy(String adId, String type, String adPlacement) {
                lastShowTime = System.currentTimeMillis();
                eltaza_2.tepee(adListener, adId, type, adPlacement, placement);
                eltaza_2.opportunist(activity);

                eltaza_2.microsecond();
                com.telsavio.handler.hotsplash.eltaza_2.wps(true);
                com.telsavio.handler.hotsplash.eltaza_2.tepee(adListener, adId, type, adPlacement, placement);

                if (adListener != null) {
                    adListener.whiteboy(adId, type, adPlacement);
                }

            }

            @Override
            public void punningly(String adId, String type, String placemnt) {
                eltaza_2.oily();
                eltaza_2.eltaza(activity);

                com.telsavio.handler.hotsplash.eltaza_2.wps(false);
                if (adListener != null) {
                    adListener.punningly(adId, type, placemnt);
                }
            }
        });
    }


    private static void showHorsefeathers(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {

        // When com.telsavio.telsavio.TelsavioSdk.isAdsAllowed() returns false, nothing is shown and
        // adListener is never called.
        if (!com.telsavio.telsavio.TelsavioSdk.isAdsAllowed()) {
            return;
        }


        // The uprisen handler here only forwards the event; unlike the other show paths, it does
        // not call eltaza_2.wps(placement).
        com.telsavio.handler.manager.SecondaryAdManager.getInstance().tontru(activity, placement, new pyroelectricity.contrapuntal_2() {

            @Override
            public void uprisen(String adId, String type, String errorCode) {
                if (adListener != null) {
                    adListener.uprisen(adId, type, errorCode);
                }
            }

            @Override
            public void whiteboy(String adId, String type, String adPlacement) {
                // Unlike the platform show methods, this show path does not call
                // eltaza_2.microsecond().
                lastShowTime = System.currentTimeMillis();
                eltaza_2.tepee(adListener, adId, type, adPlacement, placement);
                eltaza_2.opportunist(activity);

                com.telsavio.handler.hotsplash.eltaza_2.wps(true);
                com.telsavio.handler.hotsplash.eltaza_2.tepee(adListener, adId, type, adPlacement, placement);
                if (adListener != null) {
                    adListener.whiteboy(adId, type, adPlacement);
                }

            }

            @Override
            public void punningly(String adId, String type, String placemnt) {
                // Same closing bookkeeping as the other show paths.
                eltaza_2.oily();
                eltaza_2.eltaza(activity);
                com.telsavio.handler.hotsplash.eltaza_2.wps(false);
                if (adListener != null) {
                    adListener.punningly(adId, type, placemnt);
                }
            }
        });
    }


    /**
     * 受展示次数上限限制的插屏展示，各平台均未就绪时不展示备用广告
     */
    public static void showInterstitial(@NonNull final Activity activity, final String placement, final pyroelectricity.contrapuntal_2 adListener) {
        com.telsavio.telsavio.ad.report.benzoate_2.uprisen(activity.getApplicationContext(), placement, "interstitial");
        // This is the only entry point gated by eltaza_2.punningly(), which the report code
        // 10003 ("Show over limit") ties to a show limit. The interval check is inlined here
        // rather than going through isIntervalPassed.
        if (!eltaza_2.punningly()) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "Show over limit", 10003);
            return;
        }
        // Same 5000 ms rule as isIntervalPassed, checked after the 10003 limit.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "The interval has not expired", 10001);
            return;
        }

        if (eltaza_2.edinburghshire(placement)) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "interstitial", placement, "Click over limit", 10002);
            showHorsefeathers(activity, placement, adListener);
            return;
        }

        // No final else: when none of the three managers is ready, nothing is shown, no preload
        // starts and adListener is not called.
        if (isWheelboxReady(activity)) {
            showWheelbox(activity, placement, adListener);
        } else if (isBenzoateReady(activity)) {
            showBenzoate(activity, placement, adListener);
        } else if (isOilyReady(activity)) {
            showOily(activity, placement, adListener);
            // Passes the application context to preloadAll, where the other entry points pass the
            // activity.
            preloadAll(activity.getApplicationContext(), placement);
        }
    }


    public static boolean isAnyReady(@NonNull Context context) {
        // Ready when any of OpenAdManager, FullScreenAdManager or oily_2 is ready;
        // SecondaryAdManager is left out.
        if (isWheelboxReady(context)) {
            return true;
        }
        if (isBenzoateReady(context)) {
            return true;
        }
        return isOilyReady(context);
    }

    public static boolean isOilyReady(@NonNull Context context) {
        // Readiness of oily_2 through its uprisen check.
        return com.telsavio.telsavio.ad.manager.oily_2.contrapuntal().uprisen(context);
    }

    public static boolean isBenzoateReady(@NonNull Context context) {
        return com.telsavio.handler.manager.FullScreenAdManager.getInstance().tepee(context);
    }

    public static boolean isAnyAdReady(@NonNull Context context) {
        // The same checks as isAnyReady, with SecondaryAdManager added as the final check.
        if (isWheelboxReady(context)) {
            return true;
        }
        if (isBenzoateReady(context)) {
            return true;
        }
        if (isOilyReady(context)) {
            return true;
        }
        return isHorsefeathersReady(context);
    }

    public static boolean isHorsefeathersReady(@NonNull Context context) {
        // Readiness of SecondaryAdManager through its tepee check.
        return com.telsavio.handler.manager.SecondaryAdManager.getInstance().tepee(context);

    }


    /**
     * 预加载：点击超限时只加载备用广告，否则按开关加载 wheelbox 或 benzoate 平台，再加载备用广告
     */
    public static void preloadAll(@NonNull Context context, String placement) {
        // A rejected placement refills only SecondaryAdManager.
        if (eltaza_2.edinburghshire(placement)) {
            preloadHorsefeathers(context);
            return;
        }

        // eltaza_2.benzoate() chooses OpenAdManager or FullScreenAdManager, matching the switch
        // used in AdLoadHandler.loadFallback.
        if (eltaza_2.benzoate()) {
            preloadWheelbox(context, placement);
        } else {
            preloadBenzoate(context, placement);
        }

        // SecondaryAdManager is refilled after either branch, as long as isAdsAllowed permits it.
        preloadHorsefeathers(context);

    }

    public static void preloadBenzoate(@NonNull Context context, String placement) {
        // This flag gates FullScreenAdManager preloads but not preloadWheelbox.
        if (!eltaza_2.measurement) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // This uses its own stamp, so it throttles independently of preloadWheelbox: one 3000 ms
        // window per manager.
        if (currentTime - lastBackwoodsmanTime > 3 * 1000) {
            lastBackwoodsmanTime = System.currentTimeMillis();
        } else {
            return;
        }
        com.telsavio.handler.manager.FullScreenAdManager.getInstance().measurement(backwoodsmanCallback);
        com.telsavio.handler.manager.FullScreenAdManager.getInstance().opportunist(context);
    }

    public static void preloadHorsefeathers(@NonNull Context context) {

        // Unlike the other preloads, this has no time throttle. The load starts before
        // emptyCallback is set, and that listener ignores every event.
        if (!com.telsavio.telsavio.TelsavioSdk.isAdsAllowed()) {
            return;
        }
        com.telsavio.handler.manager.SecondaryAdManager.getInstance().opportunist(context);
        com.telsavio.handler.manager.SecondaryAdManager.getInstance().measurement(emptyCallback);
    }

    /**
     * Same fan-out to callbacks as dagoCallback, for FullScreenAdManager loads.
     */
    private static pyroelectricity.benzoate_2 backwoodsmanCallback = new pyroelectricity.benzoate_2() {
        @Override
        public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
            notifyCallbacksShown(context, adBean, placement, errorCode);
        }

        @Override
        public void benzoate(@NonNull Context context, String placement, String intervalTime, int losedAdsPosition, String callbackTime, String lastLoadTime) {
            notifyCallbacksAll(context, placement, intervalTime, losedAdsPosition, callbackTime, lastLoadTime);
        }
    };


    /**
     * Discards both events, so SecondaryAdManager loads reach no registered callback.
     */
    private static pyroelectricity.benzoate_2 emptyCallback = new pyroelectricity.benzoate_2() {

        @Override
        public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
        }

        @Override
        public void benzoate(@NonNull Context context, String placement, String intervalTime, int losedAdsPosition, String callbackTime, String lastLoadTime) {
        }
    };

    /**
     * 添加广告加载回调监听，预加载结果回调时触发
     */
    public static void addCallback(pyroelectricity.benzoate_2 listener) {
        // Adding the same listener twice, compared with equals, keeps a single entry.
        if (callbacks == null) callbacks = Collections.synchronizedList(new ArrayList<>());
        synchronized (callbacks) {
            if (!callbacks.contains(listener)) callbacks.add(listener);
        }
    }

    /**
     * 移除广告加载回调监听
     */
    public static void removeCallback(pyroelectricity.benzoate_2 listener) {
        // Does nothing before the first addCallback.
        if (callbacks != null) {
            synchronized (callbacks) {
                if (callbacks.contains(listener)) callbacks.remove(listener);
            }
        }
    }

    // 回调只触发一次，通知后即从列表移除
    static void notifyCallbacksAll(Context context, String placement, String intervalTime, int losedAdsPosition, String callbackTime, String lastLoadTime) {
        // Every registered listener hears at most one load event, and a listener must call
        // addCallback again to hear the next one.
        if (callbacks != null && !callbacks.isEmpty()) {
            Iterator<pyroelectricity.benzoate_2> iterator = callbacks.iterator();
            pyroelectricity.benzoate_2 callback;
            while (iterator.hasNext()) {
                callback = iterator.next();
                callback.benzoate(context, placement, intervalTime, losedAdsPosition, "", "");
                iterator.remove();
            }
        }
    }

    // 回调只触发一次，通知后即从列表移除
    static void notifyCallbacksShown(Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
        // Drains the list just as notifyCallbacksAll does, so a single load event from either
        // preload callback clears all registrations.
        if (callbacks != null && !callbacks.isEmpty()) {
            Iterator<pyroelectricity.benzoate_2> iterator = callbacks.iterator();
            pyroelectricity.benzoate_2 callback;
            while (iterator.hasNext()) {
                callback = iterator.next();
                callback.contrapuntal(context, adBean, placement, errorCode);
                iterator.remove();
            }
        }
    }

}

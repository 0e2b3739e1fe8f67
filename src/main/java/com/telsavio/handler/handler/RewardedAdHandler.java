/*
 * Shows rewarded ads from RewardAdManager (the cache path) or PreloadAdManager (the secondary
 * path), and reports each show through a result callback and an event listener. showRewarded first
 * reports the request. It rejects the request within 4 s of the last opportunist event or when
 * edinburghshire(placementId) is true. Otherwise it shows from the cache source, then the
 * secondary source, or else starts a load. Loads go through checkAndLoad, where benzoate() picks
 * the source and each path has its own 3 s window; completed loads reach the listener stored by
 * setRewardedListener. The static rewarded flag links the tepee and punningly events of one show.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class RewardedAdHandler extends eltaza_2 {

    /**
     * Time of the last tepee event; passed to resultCallback together with lastLoadTime.
     */
    private static long lastRewardTime;
    private static long lastSecondaryLoadTime;
    /**
     * Stamped by the opportunist event of either show path, and isIntervalElapsed measures from
     * it. It starts at 0, so isIntervalElapsed is true until the first such event.
     */
    private static long lastLoadTime;
    private static long lastCacheLoadTime;
    /**
     * Holds one listener for completed loads; setRewardedListener overwrites any earlier one.
     */
    private static pyroelectricity.uprisen_2 pendingListener;

    /**
     * Registered on RewardAdManager by every accepted loadCache call. It forwards contrapuntal to
     * the stored listener and ignores failures.
     */
    private static pyroelectricity.benzoate_2 cacheListener = new pyroelectricity.benzoate_2() {
        @Override
        public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adInfo, String placementId, int adType) {
            notifyListener(context, adInfo, placementId, adType);
        }

        @Override
        public void benzoate(@NonNull Context context, String error, String placementId, int adType, String from, String adSourceId) {
        }
    };

    /**
     * Registered on PreloadAdManager by every accepted loadSecondary call, with the same
     * forwarding as cacheListener.
     */
    private static pyroelectricity.benzoate_2 secondaryListener = new pyroelectricity.benzoate_2() {
        @Override
        public void contrapuntal(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adInfo, String placementId, int adType) {
            notifyListener(context, adInfo, placementId, adType);
        }

        @Override
        public void benzoate(@NonNull Context context, String error, String placementId, int adType, String from, String adSourceId) {
        }
    };

    /**
     * Cleared by opportunist and set by tepee, and shared by both show paths. punningly reads it,
     * so resultCallback gets false only when no tepee came during the show.
     */
    private static boolean rewarded;

    public static void setRewardedListener(@NonNull pyroelectricity.uprisen_2 listener) {
        RewardedAdHandler.pendingListener = listener;
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same reference.
     * Storing an uprisen_2 in a benzoate_2 variable compiles only because uprisen_2 is assignable
     * to benzoate_2.
     */
    private static void notifyListener(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdBean adInfo, String placementId, int adType) {
        pyroelectricity.benzoate_2 listener = RewardedAdHandler.pendingListener;
        if (listener == null) {
            return;
        }
        listener.contrapuntal(context, adInfo, placementId, adType);
    }

    /**
     * The argument is not compared with the stored listener; whatever is stored is cleared.
     */
    public static void clearListener(@NonNull pyroelectricity.uprisen_2 listener) {
        RewardedAdHandler.pendingListener = null;
    }

    /**
     * Does nothing when edinburghshire(placementId) is true. Otherwise benzoate() picks the
     * RewardAdManager path, else the PreloadAdManager path.
     */
    public static void checkAndLoad(@NonNull Context context, String placementId) {
        if (edinburghshire(placementId)) {
            return;
        }
        if (benzoate()) {
            loadCache(context);
        } else {
            loadSecondary(context);
        }
    }

    private static void loadCache(@NonNull Context context) {
        // 在一定的时候之后才进行缓存操作
        if (System.currentTimeMillis() - lastCacheLoadTime <= 3000L) {
            return;
        }
        // Stamped before the load starts; because the check above uses <=, a call exactly 3000 ms
        // later is still skipped.
        lastCacheLoadTime = System.currentTimeMillis();
        com.telsavio.handler.manager.RewardAdManager.getInstance().measurement(cacheListener);
        com.telsavio.handler.manager.RewardAdManager.getInstance().opportunist(context);
    }

    private static void loadSecondary(@NonNull Context context) {
        // 在一定的时候之后才进行缓存操作
        if (!eltaza_2.measurement) {
            return;
        }
        // The secondary load also requires the flag eltaza_2.measurement, and has its own 3
        // s window.
        if (System.currentTimeMillis() - lastSecondaryLoadTime <= 3000L) {
            return;
        }
        lastSecondaryLoadTime = System.currentTimeMillis();
        com.telsavio.handler.manager.PreloadAdManager.getInstance().measurement(secondaryListener);
        com.telsavio.handler.manager.PreloadAdManager.getInstance().opportunist(context);
    }

    public static boolean isCacheReady(@NonNull Context context) {
        return com.telsavio.handler.manager.RewardAdManager.getInstance().tepee(context);
    }

    public static boolean isSecondaryReady(@NonNull Context context) {
        return com.telsavio.handler.manager.PreloadAdManager.getInstance().tepee(context);
    }

    /**
     * Checks the secondary source first, unlike canShow and showRewarded, though the boolean
     * result is the same. No edinburghshire check applies here.
     */
    public static boolean isAnyReady(@NonNull Context context) {
        if (isSecondaryReady(context)) {
            return true;
        }
        return isCacheReady(context);
    }

    /**
     * Gives the same readiness answer as isAnyReady, plus the edinburghshire check.
     */
    public static boolean canShow(@NonNull Context context, String placementId) {
        if (edinburghshire(placementId)) {
            return false;
        }
        if (com.telsavio.handler.manager.RewardAdManager.getInstance().tepee(context)) {
            return true;
        }
        return com.telsavio.handler.manager.PreloadAdManager.getInstance().tepee(context);
    }

    /**
     * Example: with opportunist at t=10000, a call at t=13000 gives 3000 < 4000 and returns false;
     * at t=14000 it returns true.
     */
    public static boolean isIntervalElapsed() {
        long timeDiff = System.currentTimeMillis() - lastLoadTime;
        return timeDiff >= 4000L;
    }

    /**
     * Every call is reported first, including those rejected below.
     */
    public static void showRewarded(@NonNull Activity activity, String placementId, com.telsavio.handler.benzoate_2 resultCallback, final pyroelectricity.edinburghshire_2 listener) {
        com.telsavio.telsavio.ad.report.benzoate_2.uprisen(activity.getApplicationContext(), placementId, "rewarded");

        if (!isIntervalElapsed()) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "rewarded", placementId, "The interval has not expired", 10001);
            return;
        }

        if (edinburghshire(placementId)) {
            com.telsavio.telsavio.ad.report.benzoate_2.tepee(activity.getApplicationContext(), "rewarded", placementId, "Click over limit", 10002);
            return;
        }

        // A finishing or destroyed activity returns without a failure report, unlike the two
        // checks above.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (isCacheReady(activity)) {
            showFromCache(activity, placementId, resultCallback, listener);
        } else if (isSecondaryReady(activity)) {
            showFromSecondary(activity, placementId, resultCallback, listener);
        } else {
            // With nothing ready only a load starts; neither resultCallback nor listener hears
            // about this call, and no ad is shown for it.
            checkAndLoad(activity, placementId);
        }
    }

    /**
     * Forwards each RewardAdManager event to listener after this class's own bookkeeping. In one
     * show, resultCallback gets true from tepee, or false from punningly if no tepee came first.
     */
    private static void showFromCache(@NonNull Activity activity, String placementId, com.telsavio.handler.benzoate_2 resultCallback, final pyroelectricity.edinburghshire_2 listener) {
        com.telsavio.handler.manager.RewardAdManager.getInstance().tontru(activity, placementId, new pyroelectricity.edinburghshire_2() {
            @Override
            public void opportunist(String adUnitId, String from, String adSourceId) {
                // Opens the 4 s window checked by isIntervalElapsed and clears the reward flag for
                // this show.
                lastLoadTime = System.currentTimeMillis();
                rewarded = false;
                if (listener != null) {
                    listener.opportunist(adUnitId, from, adSourceId);
                }
            }

            @Override
            public void tepee(String adUnitId, String from, String adSourceId) {
                lastRewardTime = System.currentTimeMillis();
                rewarded = true;
                eltaza_2.eltaza(activity.getApplicationContext());

                if (resultCallback != null) {
                    // rewarded has just been set, so this event always passes true.
                    resultCallback.benzoate(rewarded, lastLoadTime, lastRewardTime, activity);
                }

                if (listener != null) {
                    listener.tepee(adUnitId, from, adSourceId);
                }
            }

            @Override
            public void punningly(String adUnitId, String from, String adSourceId) {
                eltaza_2.eltaza(activity.getApplicationContext());

                eltaza_2.oily();

                if (listener != null) {
                    listener.punningly(adUnitId, from, adSourceId);
                }

                // Reloads through checkAndLoad, subject to its 3 s windows, before reporting a
                // missing reward.
                RewardedAdHandler.checkAndLoad(activity, placementId);
                // Example: tepee then punningly gives one true callback; punningly alone gives one
                // false callback.
                if (!rewarded && resultCallback != null) {
                    resultCallback.benzoate(false, lastLoadTime, lastRewardTime, activity);
                }
            }

            @Override
            public void uprisen(String adUnitId, String from, String adSourceId) {
                eltaza_2.wps(placementId);

                if (listener != null) {
                    // The failure reaches the listener as its edinburghshire event, with 0 as the
                    // last argument.
                    listener.edinburghshire(adUnitId, from, adSourceId, 0);
                }
            }

            @Override
            public void whiteboy(String adUnitId, String from, String adSourceId) {
                // The listener goes to eltaza_2.tepee and is then also called directly below.
                eltaza_2.tepee(listener, adUnitId, from, adSourceId, placementId);

                eltaza_2.opportunist(activity);

                if (listener != null) {
                    listener.whiteboy(adUnitId, from, adSourceId);
                }
            }
        });
    }

    /**
     * Does the same bookkeeping as showFromCache over PreloadAdManager, so both paths share
     * lastLoadTime, lastRewardTime and rewarded.
     */
    private static void showFromSecondary(@NonNull Activity activity, String placementId, com.telsavio.handler.benzoate_2 resultCallback, final pyroelectricity.edinburghshire_2 listener) {
        com.telsavio.handler.manager.PreloadAdManager.getInstance().tontru(activity, placementId, new pyroelectricity.edinburghshire_2() {
            @Override
            public void opportunist(String adUnitId, String from, String adSourceId) {
                lastLoadTime = System.currentTimeMillis();
                rewarded = false;
                if (listener != null) {
                    listener.opportunist(adUnitId, from, adSourceId);
                }
            }

            @Override
            public void tepee(String adUnitId, String from, String adSourceId) {
                lastRewardTime = System.currentTimeMillis();
                rewarded = true;
                eltaza_2.eltaza(activity.getApplicationContext());
                if (resultCallback != null) {
                    resultCallback.benzoate(rewarded, lastLoadTime, lastRewardTime, activity);
                }

                if (listener != null) {
                    listener.tepee(adUnitId, from, adSourceId);
                }
            }

            @Override
            public void punningly(String adUnitId, String from, String adSourceId) {
                // Here oily() runs before eltaza(), the reverse of the cache path.
                eltaza_2.oily();
                eltaza_2.eltaza(activity.getApplicationContext());

                if (listener != null) {
                    listener.punningly(adUnitId, from, adSourceId);
                }

                // Reloads after punningly, as the cache path does.
                RewardedAdHandler.checkAndLoad(activity, placementId);
                if (!rewarded && resultCallback != null) {
                    resultCallback.benzoate(false, lastLoadTime, lastRewardTime, activity);
                }
            }

            @Override
            public void uprisen(String adUnitId, String from, String adSourceId) {
                eltaza_2.wps(placementId);

                if (listener != null) {
                    listener.edinburghshire(adUnitId, from, adSourceId, 0);
                }
            }

            @Override
            public void whiteboy(String adUnitId, String from, String adSourceId) {
                eltaza_2.tepee(listener, adUnitId, from, adSourceId, placementId);
                eltaza_2.opportunist(activity);

                if (listener != null) {
                    listener.whiteboy(adUnitId, from, adSourceId);
                }
            }
        });
    }


}

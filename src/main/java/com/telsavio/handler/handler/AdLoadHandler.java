/*
 * Gates one ad source reached through measurement_2.mesoglea(), and all of its state is static and
 * shared by every caller. load either shows a loaded ad through loadWithCallback or starts a new
 * load through loadFallback. The show listener's events write lastAttemptTime, eventTime and
 * suspended, which then gate later load calls and are passed to the caller's callback. Load
 * requests are throttled to one per 3000 ms, and contrapuntal load events are forwarded to the
 * single listener held by setListener.
 */
package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.ad.manager.measurement_2;

/**
 * 广告的加载与展示策略
 */
public class AdLoadHandler extends eltaza_2 {
    /**
     * Holds one listener at a time: setListener replaces any earlier one, and forwardToListener
     * drops events while this is null.
     */
    private static pyroelectricity.uprisen_2 listener;

    public static void setListener(@NonNull pyroelectricity.uprisen_2 listener) {
        AdLoadHandler.listener = listener;
    }

    public static void clearListener(@NonNull pyroelectricity.uprisen_2 listener) {
        AdLoadHandler.listener = null;
    }

    public static boolean isReady(Context context) {
        // True as soon as measurement_2 reports a loaded ad, so isCourseReady is only consulted
        // when nothing is loaded.
        if (isLoaded(context)) {
            return true;
        }
        return isCourseReady(context);
    }

    public static boolean isCourseReady(Context context) {
        return false;
    }

    /**
     * 1. 距上次记录时间不足4秒时不处理
     * 2. 点击超限的位置不处理
     * 3. 已就绪则展示，否则加载
     */
    public static void load(final AppCompatActivity activity, final String placement, final com.telsavio.handler.benzoate_2 callback) {
        long current = System.currentTimeMillis();
        // Ignores the call while fewer than 4000 ms have passed since lastAttemptTime, which the
        // punningly and opportunist events stamp; a call 2500 ms after such an event does nothing.
        // lastAttemptTime starts at 0, so the first call passes this check.
        if (current - lastAttemptTime < 4000) return;


        // A placement rejected by edinburghshire gets neither a show nor a load.
        if (eltaza_2.edinburghshire(placement)) {//点击超限，该位置不加载广告
            return;
        }

        // Branch order: isCourseReady first, then isLoaded (show with callbacks), otherwise start
        // a load.
        if (isCourseReady(activity)) {
            loadAndShow(activity, placement, callback);
        } else if (isLoaded(activity)) {
            loadWithCallback(activity, placement, callback);
        } else {
            loadFallback(activity, placement);
        }
    }

    public static boolean canLoad(Context context, String placement) {
        // Same rejection rule as load; otherwise the answer is the same manager check that
        // isLoaded uses.
        if (eltaza_2.edinburghshire(placement)) {
            return false;
        }

        return measurement_2.mesoglea().tepee(context);
    }


    private static void loadAndShow(AppCompatActivity activity, String scene, com.telsavio.handler.benzoate_2 callback) {
    }

    private static void loadWithCallback(AppCompatActivity activity, String scene, com.telsavio.handler.benzoate_2 callback) {
        // The listener wraps the show with bookkeeping; callback.benzoate receives suspended,
        // lastAttemptTime and eventTime as they stand when each event fires.
        measurement_2.mesoglea().tontru(activity, scene, new pyroelectricity.edinburghshire_2() {
            @Override
            public void uprisen(String adId, String type, String errorCode) {
                eltaza_2.wps(scene);
            }

            @Override
            public void whiteboy(String adId, String type, String placement) {
                eltaza_2.opportunist(activity);
            }

            @Override
            public void punningly(String adId, String type, String reason) {
                eltaza_2.oily();
                eltaza_2.eltaza(activity.getApplicationContext());

                // Stamping here starts the 4000 ms block in load.
                lastAttemptTime = System.currentTimeMillis();

                // If tepee set suspended and no opportunist event has cleared it since, this event
                // stops here, without notifying callback or reloading.
                if (suspended) return;

                if (callback != null) {
                    callback.benzoate(false, lastAttemptTime, eventTime, activity);
                }

                // Requests a replacement ad; loadFallback applies its own placement check and the
                // 3000 ms request throttle.
                loadFallback(activity, scene);

            }

            @Override
            public void opportunist(String adId, String type, String placement) {
                lastAttemptTime = System.currentTimeMillis();
                // Clearing suspended lets a later punningly event go on to notify callback and
                // reload.
                suspended = false;
            }

            @Override
            public void tepee(String adId, String type, String placement) {
                eventTime = System.currentTimeMillis();
                // suspended is set before callback runs, so callback receives true together with
                // the new eventTime.
                suspended = true;

                eltaza_2.eltaza(activity.getApplicationContext());

                if (callback != null) {
                    callback.benzoate(suspended, lastAttemptTime, eventTime, activity);
                }

            }
        });
    }

    public static final int CODE_NOT_LOADED = 160000;
    public static final int CODE_LOAD_FAILED = 160001;
    /**
     * Static, so the value from one show carries into the next loadWithCallback call.
     */
    private static boolean suspended = false;
    private static long lastAttemptTime;
    private static long eventTime;

    // 点击超限的位置不加载，否则按开关选择加载方式
    public static void loadFallback(Context context, String placement) {
        if (eltaza_2.edinburghshire(placement)) {//点击超限，该位置不加载广告
            return;
        }

        // eltaza_2.benzoate() chooses between fallbackLoad and requestLoad.
        if (eltaza_2.benzoate()) {
            fallbackLoad(context);
        } else {
            requestLoad(context);
        }
    }



    /**
     * Starts at 0, so the first requestLoad passes the throttle.
     */
    private static long lastRequestTime = 0;




    /**
     * Registered by requestLoad; contrapuntal load events go to the held listener, and benzoate
     * events are dropped.
     */
    private static pyroelectricity.benzoate_2 forwardingListener = new pyroelectricity.benzoate_2() {


        @Override
        public void contrapuntal(Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
            forwardToListener(context, adBean, placement, errorCode);
        }

        @Override
        public void benzoate(Context context, String placement, String intervalTime, int losedAdsPosition, String callBackTime, String lastLoadTime) {
        }
    };


    public static void requestLoad(Context context) {
        // Nothing is requested while eltaza_2.measurement is false.
        if (!eltaza_2.measurement) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The test is strictly greater: a request 3001 ms after the last accepted one is sent and
        // restamps the time, while one at 3000 ms returns.
        if (currentTime - lastRequestTime > 3 * 1000) {//防颤，3秒内不能重复加载
            lastRequestTime = System.currentTimeMillis();
        } else {
            return;
        }
        // The listener is set before opportunist starts the load, so the load's events reach
        // forwardingListener.
        measurement_2.mesoglea().measurement(forwardingListener);
        measurement_2.mesoglea().opportunist(context);
    }

    public static void fallbackLoad(Context context) {
    }

    /**
     * Forwards contrapuntal events the same way forwardingListener does and ignores benzoate
     * events.
     */
    private static pyroelectricity.benzoate_2 fallbackListener = new pyroelectricity.benzoate_2() {

        @Override
        public void contrapuntal(Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
            forwardToListener(context, adBean, placement, errorCode);

        }

        @Override
        public void benzoate(Context context, String placement, String intervalTime, int losedAdsPosition, String callBackTime, String lastLoadTime) {
        }
    };
    private static long lastTime;

    private static void forwardToListener(Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int errorCode) {
        // Events arriving with no listener set are dropped without error.
        if (listener == null) return;
        listener.contrapuntal(context, adBean, placement, errorCode);
    }

    public static boolean isLoaded(Context context) {
        return measurement_2.mesoglea().tepee(context);
    }

}

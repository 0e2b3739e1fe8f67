package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.cloud.CloudConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the ad handlers: the switches they read, and the day's full-screen ad shows and clicks per
 * placement, held against the show and click limits of the ad config (a config that sets no limit
 * has none).
 */
public class eltaza_2 {
    /** Whether the secondary ad sources are loaded. */
    public static boolean measurement = true;
    /** Whether native and splash ads may be shown (the handlers ignore their requests otherwise). */
    public static boolean wps = true;

    /**
     * Days are windows of ONE_DAY_MILLIS that start from class load, not calendar days.
     */
    private static long dayStart = System.currentTimeMillis();
    private static int shows;
    /**
     * All counters are static and are changed only under the class lock.
     */
    private static final Map<String, Integer> clicks = new HashMap<>();
    private static String showingPlacement;

    private static void rollDay() {
        long now = System.currentTimeMillis();
        // Checked lazily by every reader and counter. After a gap of several windows, the new
        // window starts from now, not from a missed boundary.
        if (now - dayStart >= CloudConfigManager.ONE_DAY_MILLIS) {
            dayStart = now;
            shows = 0;
            clicks.clear();
        }
    }

    /** @return whether the placement's ads have been clicked as often as the config allows a day */
    public static synchronized boolean edinburghshire(String placement) {
        rollDay();
        int limit = CloudConfigManager.getInstance().getConfig().getMaxClickCount();
        Integer count = clicks.get(placement);
        // A limit of 0 or less means no limit. A placement that has never been clicked is under
        // it.
        return limit > 0 && count != null && count >= limit;
    }

    /** @return whether today's full-screen ads are still under the config's show limit */
    public static synchronized boolean punningly() {
        rollDay();
        int limit = CloudConfigManager.getInstance().getConfig().getMaxShowCount();
        // With a limit of 3, the check after three shows returns false. A limit of 0 or below
        // always allows.
        return limit <= 0 || shows < limit;
    }

    /** @return whether the cache source is tried before the secondary one */
    public static boolean benzoate() {
        return !measurement;
    }

    /** A show failed for the placement; it counts toward no limit. */
    public static void wps(String placement) {
    }

    /** A full-screen ad is showing for the placement. */
    public static synchronized void tepee(pyroelectricity.contrapuntal_2 listener, String adId, String type,
            String adPlacement, String placement) {
        // Kept so countClick can credit a click that names no placement. oily clears it.
        showingPlacement = placement;
    }

    /** The activity the ad shows over; no limit depends on it. */
    public static void opportunist(Activity activity) {
    }

    /** Counts a show. */
    public static synchronized void microsecond() {
        rollDay();
        shows++;
    }

    /** The full-screen ad closed. */
    public static synchronized void oily() {
        showingPlacement = null;
    }

    /** A full-screen ad's show ended (closed or rewarded); no limit depends on it. */
    public static void eltaza(Context context) {
    }

    /** The user left the app while a full-screen ad showed: a click on its placement. */
    public static synchronized void countClick(String placement) {
        // A null placement falls back to the ad now showing. With neither, the click is dropped,
        // so a null key never reaches the map.
        String clicked = placement != null ? placement : showingPlacement;
        if (clicked != null) {
            rollDay();
            Integer count = clicks.get(clicked);
            clicks.put(clicked, count == null ? 1 : count + 1);
        }
    }
}

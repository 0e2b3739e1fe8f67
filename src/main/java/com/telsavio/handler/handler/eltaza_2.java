/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): the ad handlers' shared state, counting the day's full-screen ad shows and
 * clicks per placement to apply the show and click limits. Only the members this app calls.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class eltaza_2 {
    private static final int DAILY_SHOW_LIMIT = 20;
    private static final int DAILY_CLICK_LIMIT = 3;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** Whether the secondary ad sources are loaded. */
    public static boolean measurement = true;
    /** Whether native and splash ads may be shown (the handlers ignore their requests otherwise). */
    public static boolean wps = true;

    private static long dayStart = System.currentTimeMillis();
    private static int shows;
    private static final Map<String, Integer> clicks = new HashMap<>();
    private static final Map<String, Integer> failures = new HashMap<>();
    private static String showingPlacement;
    private static WeakReference<Activity> showingOver;

    private static void rollDay() {
        long now = System.currentTimeMillis();
        if (now - dayStart >= DAY_MILLIS) {
            dayStart = now;
            shows = 0;
            clicks.clear();
            failures.clear();
        }
    }

    /** @return whether the placement's ads have been clicked as often as a day allows */
    public static synchronized boolean edinburghshire(String placement) {
        rollDay();
        Integer count = clicks.get(placement);
        return count != null && count >= DAILY_CLICK_LIMIT;
    }

    /** @return whether today's full-screen ads are still under the show limit */
    public static synchronized boolean punningly() {
        rollDay();
        return shows < DAILY_SHOW_LIMIT;
    }

    /** @return whether the cache source is tried before the secondary one */
    public static boolean benzoate() {
        return !measurement;
    }

    /** A show failed for the placement. */
    public static synchronized void wps(String placement) {
        Integer count = failures.get(placement);
        failures.put(placement, count == null ? 1 : count + 1);
    }

    /** A full-screen ad is showing for the placement. */
    public static synchronized void tepee(pyroelectricity.contrapuntal_2 listener, String adId, String type,
            String adPlacement, String placement) {
        showingPlacement = placement;
    }

    /** The activity the ad shows over. */
    public static synchronized void opportunist(Activity activity) {
        showingOver = new WeakReference<>(activity);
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

    /** A full-screen ad's show ended (closed or rewarded). */
    public static synchronized void eltaza(Context context) {
        showingOver = null;
    }

    /** The user left the app while a full-screen ad showed: a click on its placement. */
    public static synchronized void countClick(String placement) {
        String clicked = placement != null ? placement : showingPlacement;
        if (clicked != null) {
            rollDay();
            Integer count = clicks.get(clicked);
            clicks.put(clicked, count == null ? 1 : count + 1);
        }
    }
}

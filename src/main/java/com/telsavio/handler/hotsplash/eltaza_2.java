package com.telsavio.handler.hotsplash;

/**
 * Whether a full-screen ad is showing, for the hot start: while one shows, a return to the
 * foreground opens no hot-start screen, and leaving the app meanwhile counts as a click on it.
 */
public final class eltaza_2 {
    private static boolean showing;
    private static String placement;

    private eltaza_2() {
    }

    /** A full-screen ad starts (true) or stops (false) showing. */
    public static synchronized void wps(boolean isShowing) {
        showing = isShowing;
    }

    /** The full-screen ad now showing (its listener, ad id, type, ad placement and scene). */
    public static synchronized void tepee(pyroelectricity.contrapuntal_2 adListener, String adId, String type,
            String adPlacement, String scene) {
        // Not cleared by wps(false), so it still holds the last scene after the ad hides.
        placement = scene;
    }

    /** @return whether a full-screen ad is showing */
    public static synchronized boolean punningly() {
        return showing;
    }

    /** The app went to the background: with a full-screen ad showing, the user left through it. */
    public static synchronized void oily() {
        // Leaving the app while no ad shows counts nothing.
        if (showing) {
            com.telsavio.handler.handler.eltaza_2.countClick(placement);
        }
    }
}

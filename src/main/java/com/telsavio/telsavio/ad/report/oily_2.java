package com.telsavio.telsavio.ad.report;

/** Whether the ad SDK reports its events. */
public final class oily_2 {
    /**
     * True unless set false.
     */
    public static boolean benzoate = true;

    private oily_2() {
    }
}

package com.telsavio.telsavio.ad.report;

/** Whether the ad SDK reports ad revenue events. */
public final class opportunist_2 {
    /**
     * True unless set false.
     */
    public static boolean eltaza = true;

    private opportunist_2() {
    }
}

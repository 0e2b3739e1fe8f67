package com.telsavio.telsavio.util;

/** The AdMob publisher id as the SDK keeps it (trimmed). */
public final class eltaza_2 {
    private eltaza_2() {
    }

    /**
     * A null id throws NullPointerException. Only characters up to space at either end are
     * removed.
     */
    public static String benzoate(String publisherId) {
        return publisherId.trim();
    }
}

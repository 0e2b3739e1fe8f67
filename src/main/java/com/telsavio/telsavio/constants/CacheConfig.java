package com.telsavio.telsavio.constants;

import com.telsavio.telsavio.cache.punningly_2;

/**
 * Cache limits, counted in entries and milliseconds.
 */
public class CacheConfig {

    /**
     * Upper bound on the number of cached entries.
     */
    public static final int MAX_COUNT = 2000;
    /**
     * 3,600,000 ms = 60 × 60 × 1000, one hour.
     */
    public static final long EXPIRE_MILLIS = 3600000L; // 一个小时

    /**
     * Key derived by appending a suffix to punningly_2.eltaza, so it changes whenever that
     * value changes.
     */
    public static final String INFO_KEY = punningly_2.eltaza + "_info_decoded_str";
}

package com.telsavio.telsavio.cache;

/** Storage keys of the ad SDK's cache: the prefix of ads' load times and the cache's own records. */
public final class punningly_2 {
    /** Prefix of the key under which an ad's load time is kept. */
    public static final String uprisen = "sp_key_ad_cache_time_";
    /** Key of the ad cache's own records. */
    public static final String eltaza = "file_key_ad_cache";

    /** @return the storage key of the given key under the prefix */
    public static String benzoate(String prefix, String key) {
        return prefix + key;
    }

    private punningly_2() {
    }
}

/*
 * Wraps one static file cache and offers typed get and put helpers over it, storing every value as
 * a string. init must run first. When external storage is mounted it builds the cache on the
 * directory from benzoate_2.contrapuntal, then it builds again in the app's internal cache
 * directory with half the multiplier and half the size floor. The last successful build is the one
 * kept. Until a cache exists, getters return their defaults and writers return false.
 */
package com.bribeza.cache.storage.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public class FileStorage {

    private static com.bribeza.cache.storage.storage.file.eltaza_2 fileCache;

    private static final String NAME = "benzoate";

    private static final String CACHE_NAME = "persistance_cache";

    /**
     * 8 * 1024 * 1024 = 8,388,608, the lower bound for the size passed to createCache; it is
     * halved for the internal directory.
     */
    private static final long MAX_SIZE = 1024 * 1024 * 8;

    private static final int SIZE_MULTIPLIER = 2;

    public static void init(final Context context) {
        initCache(context, CACHE_NAME, SIZE_MULTIPLIER, MAX_SIZE);
    }

    private static void initCache(Context context, String cacheName, int sizeMultiplier, long maxSize) {
        // Exceptions here, including the size check in initFileCache, are swallowed so that the
        // internal attempt below still runs.
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                initFileCache(com.bribeza.cache.storage.storage.file.benzoate_2.contrapuntal(context), cacheName, sizeMultiplier, maxSize);
            }
        } catch (Exception e) {
        }
        // Runs even when the external build succeeded. Both builds assign the same static field,
        // so a successful build here replaces it. 2 / 2 gives a multiplier of 1, and the floor
        // drops to 4,194,304.
        try {
            File cacheDir = context.getCacheDir();
            if (null != cacheDir) {
                initFileCache(cacheDir, cacheName, sizeMultiplier / SIZE_MULTIPLIER, maxSize / SIZE_MULTIPLIER);
            }
        } catch (Exception e) {

        }
    }

    private static void initFileCache(File root, String cacheName, int sizeMultiplier, long maxSize) {
        StatFs statFs = new StatFs(root.getPath());
        long blockSize, blockCount;
        // getBlockSizeLong and getBlockCountLong exist only from API 18 (JELLY_BEAN_MR2); older
        // devices use the int getters.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSize();
            blockCount = statFs.getBlockCount();
        } else {
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        }
        // Total volume bytes times the multiplier, divided by 1024. For example, 4096-byte blocks
        // × 3,000,000 blocks × 2 / 1024 = 24,000,000, which exceeds 8,388,608 and becomes maxSize.
        // The floor is only ever raised, never lowered.
        final long cacheSize = blockSize * blockCount * sizeMultiplier / 1024; // kbyte
        if (cacheSize >= maxSize)
            maxSize = cacheSize;

        final String path = root + File.separator + cacheName;

        // A volume large enough to push maxSize past 2,147,483,647 throws here, and initCache's
        // catch then abandons this directory.
        if (maxSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("maxSize exceeds the FileCache size limit!");
        }

        createCache(path, maxSize);
    }

    private static void createCache(String path, long maxSize) {
        if (maxSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("maxSize exceeds the FileCache size limit!");
        }

        try {
            // A failed build leaves fileCache as it was: null, or the cache built for the earlier
            // directory.
            fileCache = com.bribeza.cache.storage.storage.file.eltaza_2.whiteboy(new File(path), maxSize, Integer.MAX_VALUE);
        } catch (Exception e) {
        }
    }


    public static void clear() {
        if (fileCache == null) return;
        fileCache.benzoate();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        if (fileCache == null) return defaultValue;
        return fileCache.clutch(key);

    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (fileCache == null) return defaultValue;
        String value = getString(key);
        try {
            // Boolean.valueOf never throws. It yields true only for "true" in any letter case, so
            // a missing or other value reads as false.
            return Boolean.valueOf(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return defaultValue;
        }

    }

    public static boolean putBoolean(String key, boolean value) {
        if (fileCache == null || TextUtils.isEmpty(key)) return false;
        try {
            if (put(key, String.valueOf(value))) return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        if (fileCache == null) return defaultValue;
        String value = getString(key);
        try {
            // Non-numeric or missing text throws NumberFormatException, which is caught to return
            // defaultValue. For example, "42" gives 42 and "4.2" gives defaultValue.
            return Integer.valueOf(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return defaultValue;
        }

    }

    public static double getDouble(String key) {
        return getDouble(key, 0);
    }

    public static double getDouble(String key, double defaultValue) {
        if (fileCache == null) return defaultValue;
        String value = getString(key);
        try {
            // Double.valueOf throws on null or unparsable text such as "abc", which falls back to
            // defaultValue; "1.5" gives 1.5.
            return Double.valueOf(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return defaultValue;
        }

    }

    public static <T> T getObject(String key) {
        return (T) getString(key);
    }

    public static boolean putInt(String key, int value) {
        if (fileCache == null || TextUtils.isEmpty(key)) return false;
        try {
            if (put(key, String.valueOf(value))) return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static boolean putDouble(String key, double value) {
        if (fileCache == null || TextUtils.isEmpty(key)) return false;
        try {
            if (put(key, String.valueOf(value))) return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static boolean put(String key, @NonNull String value) {
        // Rejects a missing cache, an empty key or a null value before writing. The result is true
        // only when the cache write reports success, and any Throwable gives false.
        if (fileCache == null || TextUtils.isEmpty(key) || value == null) return false;
        try {
            if (fileCache.backwoodsman(key, value)) return true;
        } catch (Throwable t) {
        }
        return false;
    }

    public static <T> boolean putObject(String key, T t) {
        put(key, String.valueOf(t));
        return false;
    }

    public static boolean remove(String key) {
        return false;
    }

    public static boolean contains(String key) {
        if(fileCache == null) return false;
        try {
            if (TextUtils.isEmpty(key)) return false;
            return fileCache.mismanagement(key);
        } catch (Throwable t) {
            return false;
        }
    }
}

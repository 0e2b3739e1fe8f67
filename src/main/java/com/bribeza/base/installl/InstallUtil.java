package com.bribeza.base.installl;

import android.content.Context;
import android.text.TextUtils;

import com.bribeza.base.auth.AuthRestrictions;

import com.bribeza.cache.storage.BaseCacheKeys;
import com.bribeza.cache.storage.YoloCache;

/**
 * Tracks the app's opens and installed version: how many times it has been opened, when it was
 * first opened and whether this is the first cold start.
 */
public final class InstallUtil {
  private InstallUtil() {
  }

  /** Counts one open of the app (a cold start or a return to the foreground). */
  public static void countOpen() {
    // The count starts at 0 on a new install, so the first open stores 1.
    int count = YoloCache.getInt(BaseCacheKeys.HOME_OPEN_APP_COUNT, 0);
    YoloCache.put(BaseCacheKeys.HOME_OPEN_APP_COUNT, count + 1);
  }

  /** Saves the running app's version code. */
  public static void saveVersionCode(int versionCode) {
    YoloCache.put(BaseCacheKeys.COMMON_IMG_CACHE_APP_VERSION_CODE, versionCode);
  }

  /** Records the first open's time, once per install. */
  public static void init(Context context) {
    // -1 means never set. Any stored time is 0 or more, so this block runs only on the first call
    // after the cache is empty.
    if (YoloCache.getLong(BaseCacheKeys.HOME_FIRST_OPEN_TS, -1L) < 0) {
      long now = System.currentTimeMillis();
      YoloCache.put(BaseCacheKeys.HOME_FIRST_OPEN_TS, now);
      // The same timestamp is saved under both keys.
      YoloCache.put(BaseCacheKeys.HOME_FIRST_OPEN_DATE, now);
    }
  }

  /** @return whether the app has been opened at most once, i.e. this is its first cold start */
  public static boolean isFirstColdStart() {
    // Using <= 1 keeps this true during the first open after countOpen has stored 1, and 0 covers
    // a call made before any count.
    return YoloCache.getInt(BaseCacheKeys.HOME_OPEN_APP_COUNT, 0) <= 1;
  }

  /** @return whether the install's attribution (where it came from) is known */
  public static boolean hasInstallInfo() {
    return InstallManager.getInstallInfo() != null;
  }

  /** @return whether the install came from Google Play, by its Play referrer's source */
  public static boolean isGpInstall() {
    String source = InstallManager.getGpUtmSource();
    // A null or empty source is never counted as a Play install.
    return !TextUtils.isEmpty(source) && AuthRestrictions.INSTANCE.isGpUtmSource(source);
  }
}

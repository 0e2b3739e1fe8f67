/*
 * Extends the base keys with prefixes for more key groups and adds a helper that joins a prefix to
 * a name. Prefixes starting with "sp" go to shared preferences and those starting with "file" go
 * to file storage.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class CacheKeys extends BaseCacheKeys{
  //cloud_ 表示云控相关 file的key
  public static final String FILE_CLOUD_PREFIX = "file_key_cloud_";
  //file_ 表示file的key
  public static final String FILE_PREFIX = "file_key_";

  public static final String CORE_PREFIX = "sp_key_core_";
  public static final String CREDIT_PREFIX = "sp_key_credit_";
  public static final String APP_PREFIX = "sp_key_app_";
  public static final String INSTALL_PREFIX = "sp_key_install_";
  public static final String INVITE_PREFIX = "sp_key_invite_";
  public static final String AUTH_PREFIX = "sp_key_auth_";
  public static final String AUTH_USER = "sp_key_auth_user";
  /** When the user restrictions first ran (their time limit counts from it). */
  public static final String AUTH_FIRST_RUN_TS = AUTH_PREFIX + "first_run_ts";

  public final static String FILE_INSTALL_PREFIX = "file_key_install_";

  public static final String COMMON_PREFIX = "sp_key_common_";

  /**
   * Alias of the inherited image-cache prefix, so both names build the same keys.
   */
  public static final String IMG_CACHE_PREFIX = COMMON_IMG_CACHE_PREFIX;

  /**
   * Rejects a null or empty prefix or name with InvalidParameterException; joinKey(APP_PREFIX,
   * "theme") returns "sp_key_app_theme".
   */
  public static String joinKey(String prefix, String name) {
    if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
      throw new InvalidParameterException();
    }

    return prefix + name;
  }
}

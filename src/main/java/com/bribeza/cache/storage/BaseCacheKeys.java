/*
 * Defines the string keys and key prefixes used with the cache store. A key's leading "sp" or
 * "file" decides where KeyValueStoreImpl keeps its value, in shared preferences or in file
 * storage, so keys must keep one of these prefixes.
 */
package com.bribeza.cache.storage;

public class BaseCacheKeys {
  // Base storage
  public static final String BASE_STORAGE_PREFIX = "base_storage_";

  //base_storage_ 表示通用key前缀
  public static final String BASE_STORAGE_COMMON = "sp_base_storage_common";
  public static String HOME_DID_REPORT_24H_RETENTION = "sp_key_home_did_report_24h_retention";

  // 图片缓存key
  public static String COMMON_IMG_CACHE_PREFIX = "sp_key_common_img_cache_";

  public static String HOME_REPORT_INSTALL_INFO_SUCCESSFUL = "sp_key_home_report_install_info_successful";

  public static String HOME_FIRST_OPEN_TS = "sp_key_home_first_open_ts";

  /* ------------------- file 格式 -------------------*/

  public static final String BASE_STORAGE_COMMON_GAID = "sp_base_storage_common_gaid";
  /**
   * Shared prefix of the install keys below; they start with "file" and so go to file storage.
   */
  public static final String FILE_KEY_INSTALL_PREFIX = "file_key_install_";

  /**
   * Resolves to "file_key_install_gp_referrer_utm_source".
   */
  public static final String FILE_KEY_INSTALL_GP_REFERRER_UTM_SOURCE = FILE_KEY_INSTALL_PREFIX + "gp_referrer_utm_source";

  /**
   * yo+安装时间上报成功
   */
  public static String HOME_REPORT_INSTALL_CALL_SUCCESSFUL = "sp_key_home_report_install_call_successful";

  public static final String FILE_KEY_INSTALL_INFO_FOR_TELSAVIO = FILE_KEY_INSTALL_PREFIX + "info_for_telsavio";

  /**
   * 安装包主渠道
   */
  public static final String FILE_KEY_INSTALL_INFO =  FILE_KEY_INSTALL_PREFIX + "info";

  // KEY PREFIX
  public static final String HOME_KEY_PREFIX = "sp_key_home_";

  /**
   * 是否成功上报过安装归因
   */
  public static String HOME_HAS_REPORT_INSTALL_INFO = HOME_KEY_PREFIX + "has_report_install_info";

  /**
   * 首次启动，日期
   */
  public static String HOME_FIRST_OPEN_DATE = HOME_KEY_PREFIX + "first_open_date";

  // 图片缓存key
  public static final String COMMON_IMG_CACHE_APP_VERSION_CODE = COMMON_IMG_CACHE_PREFIX + "app_version_code";

  /**
   * 首页打开应用次数
   */
  public static String HOME_OPEN_APP_COUNT = HOME_KEY_PREFIX + "open_app_count";

  /*--------------------------------method , 方法-------------------------------------*/

  public static String withBaseStoragePrefix(String key) {
    // Prepends BASE_STORAGE_PREFIX, so "token" becomes "base_storage_token"; a null key becomes
    // "base_storage_null" through string concatenation.
    return BASE_STORAGE_PREFIX + key;
  }

}

package com.bribeza.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Facts about the device that requests carry: ids, carrier codes, language and region, root.
 */
public final class opportunist_2 {
  private static final String[] SU_PATHS = {
      "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su"
  };

  /**
   * volatile makes a value written by hoofed on one thread visible to readers on other threads.
   * The "" start means edinburghshire never returns null.
   */
  private static volatile String advertisingId = "";

  private opportunist_2() {
  }

  /** Starts device info; advertisingId is the Google advertising id when known (else null). */
  public static void hoofed(Context context, String advertisingId) {
    // A null or empty id is ignored, and the earlier id stays.
    if (!TextUtils.isEmpty(advertisingId)) {
      opportunist_2.advertisingId = advertisingId;
    }
  }

  /** @return the system language code ("en", "zh", ...) */
  public static String clutch(Context context) {
    return locale(context).getLanguage();
  }

  /** @return the region and language, as "TW_zh" */
  public static String wps(Context context) {
    Locale locale = locale(context);
    // Either part may be empty, as in "_en" for a locale with no region.
    return locale.getCountry() + "_" + locale.getLanguage();
  }

  /** @return the mobile country code of the network operator, "" when unknown */
  public static String opportunist(Context context) {
    String operator = networkOperator(context);
    // The operator string is MCC followed by MNC, so "310260" gives "310". Fewer than 3
    // characters, as when there is no network, gives "".
    return operator.length() >= 3 ? operator.substring(0, 3) : "";
  }

  /** @return the mobile network code of the network operator, "" when unknown */
  public static String railing(Context context) {
    String operator = networkOperator(context);
    // Needs more than 3 characters, so "310260" gives "260" and "310" alone gives "".
    return operator.length() > 3 ? operator.substring(3) : "";
  }

  /** @return the device's Android id */
  @SuppressLint("HardwareIds")
  public static String peroxidate(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // A null from Settings becomes "".
    return id == null ? "" : id;
  }

  /** @return the Google advertising id given to hoofed, "" when unknown */
  public static String edinburghshire(Context context) {
    return advertisingId;
  }

  /** @return the current time in milliseconds */
  public static long tontru() {
    return System.currentTimeMillis();
  }

  /** @return whether a su binary is on the device */
  public static boolean backwoodsman(Context context) {
    for (String path : SU_PATHS) {
      // Only these fixed paths are checked, so a su binary anywhere else is not found.
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }

  private static Locale locale(Context context) {
    // Takes the first locale of the user's preference list.
    return context.getResources().getConfiguration().getLocales().get(0);
  }

  private static String networkOperator(Context context) {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // A missing TelephonyManager or a null operator becomes "", which callers read as unknown.
    String operator = telephony == null ? null : telephony.getNetworkOperator();
    return operator == null ? "" : operator;
  }
}

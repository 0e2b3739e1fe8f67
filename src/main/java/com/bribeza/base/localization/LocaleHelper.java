/*
 * Applies a user-chosen app language over the system one. The chosen code lives in YoloCache under
 * LanguageCodes.SAVE_LANGUAGE_KEY, and reads fall back to the system language from
 * currentLanguage(). wrapContext() and updateResources() turn that code into a Locale and push it
 * into a Context or Resources. switchLanguage() and recreateIfChanged() compare a code against the
 * saved one and either save it and restart, or recreate the activity. saveLanguage() must run
 * before any new activity is created so that its context picks up the new code.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.opportunist_2;

import java.util.Locale;

public class LocaleHelper {

  /**
   * Resolves the saved code to a Locale ("zh-TW" to Locale.TAIWAN, "zh-CN" to Locale.CHINA, e.g.
   * "fr" to new Locale("fr")), sets it as the JVM default and, on API 24+, the LocaleList default,
   * then returns a new Context built from the updated configuration; on API below 17 the context
   * is returned unchanged.
   */
  public static Context wrapContext(Context context) {
    if (!isSupported()) {
      return context;
    }
    String languageCode = savedLanguage();
    Locale locale = new Locale(languageCode);
    if (LanguageCodes.CHINESE_TAIWAN.equals(languageCode)) {
      locale = Locale.TAIWAN;
    }
    if (LanguageCodes.CHINESE_SIMPLIFIED.equals(languageCode)) {
      locale = Locale.CHINA;
    }
    Locale.setDefault(locale);
    Configuration config = context.getResources().getConfiguration();
    config.setLocale(locale);
    // Reads config.locale after setLocale, so the layout direction follows the new locale, e.g.
    // right-to-left for "ar".
    config.setLayoutDirection(config.locale);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      LocaleList.setDefault(new LocaleList(locale));
    }
    context = context.createConfigurationContext(config);
    return context;
  }

  // System language, with "zh" mapped to zh-TW or zh-CN
  private static String currentLanguage() {
    // Only a result of "zh" is refined: it becomes zh-TW when wps returns "TW_zh" and zh-CN
    // otherwise; any other code passes through unchanged.
    String languageCode = opportunist_2.clutch(BaseApplication.getInstance());
    if (languageCode.equals("zh")) {
      if (opportunist_2.wps(BaseApplication.getInstance()).equals("TW_zh")) {
        languageCode = LanguageCodes.CHINESE_TAIWAN;
      } else {
        languageCode = LanguageCodes.CHINESE_SIMPLIFIED;
      }
    }
    return languageCode;
  }

  public static String savedLanguage() {
    return com.bribeza.cache.storage.YoloCache.getString(LanguageCodes.SAVE_LANGUAGE_KEY,
        currentLanguage());
  }

  /**
   * Works on a copy of the current configuration, sets its locale from getLocale() and writes it
   * back into the same Resources, which is then returned.
   */
  public static Resources updateResources(Context context) {
    Resources res = context.getResources();
    Configuration configuration = new Configuration(res.getConfiguration());
    configuration.locale = getLocale();
    res.updateConfiguration(configuration, res.getDisplayMetrics());
    return res;
  }

  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
  }

  @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static void syncLayoutDirection(Activity activity) {
    if (!isSupported()) {
      return;
    }

    int direction = activity.getResources().getConfiguration().getLayoutDirection();
    View contentView = activity.getWindow().getDecorView();

    if (direction != contentView.getLayoutDirection()) {
      contentView.setLayoutDirection(direction);
    }
  }

  /**
   * An empty code falls back to the system language, so if nothing was ever saved no restart
   * happens. Otherwise the code is saved first, then the intent is started with flags that clear
   * the existing task.
   */
  public static void switchLanguage(Activity activity, String code, Intent intent) {
    if (TextUtils.isEmpty(code)) {
      code = currentLanguage();
    }
    if (!isSameLanguage(code)) {
      saveLanguage(code);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
    }
  }

  private static boolean isSameLanguage(String languageCode) {
    String savedCode = savedLanguage();
    return TextUtils.equals(languageCode, savedCode);
  }

  private static void saveLanguage(String code) {
    com.bribeza.cache.storage.YoloCache.put(LanguageCodes.SAVE_LANGUAGE_KEY, code);
  }

  public static void recreateIfChanged(final Activity activity, String code) {
    if (!isSupported()) {
      return;
    }
    if (!isSameLanguage(code)) {
      // Posting defers recreate() until the current message finishes; new Handler() binds to the
      // calling thread's looper, so this must be called on a thread that has one.
      new Handler().post(new Runnable() {
        @Override public void run() {
          activity.recreate();
        }
      });
    }
  }

  /**
   * A saved empty string yields the system locale; otherwise the Chinese codes map to their region
   * locales and any other code goes to new Locale(savedCode).
   */
  public static Locale getLocale() {
    String savedCode = com.bribeza.cache.storage.YoloCache.getString(LanguageCodes.SAVE_LANGUAGE_KEY,
        currentLanguage());
    if (TextUtils.isEmpty(savedCode)) {
      return Resources.getSystem().getConfiguration().locale;
    }
    if (LanguageCodes.CHINESE_TAIWAN.equals(savedCode)) {
      return Locale.TAIWAN;
    } if (LanguageCodes.CHINESE_SIMPLIFIED.equals(savedCode)) {
      return Locale.CHINA;
    } else {
      return new Locale(savedCode);
    }
  }
}

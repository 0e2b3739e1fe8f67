/*
 * String constants for the language codes the app stores as the chosen language, and the storage
 * key under which LocaleHelper saves and reads that code.
 */
package com.bribeza.base.localization;

public class LanguageCodes {

    /**
     * Most codes are bare language codes that LocaleHelper passes to new Locale(code); the two
     * Chinese entries carry a region suffix and are matched by equals() and mapped to
     * Locale.TAIWAN or Locale.CHINA instead.
     */
    public static final String ARABIC = "ar";
    public static final String BASQUE = "eu";
    public static final String CATALAN = "ca";
    public static final String CHINESE_SIMPLIFIED = "zh-CN";
    public static final String CHINESE_TAIWAN = "zh-TW";
    public static final String CZECH = "cs";
    public static final String DANISH = "da";
    public static final String DUTCH = "nl";
    public static final String ENGLISH = "en";
    public static final String FINNISH = "fi";
    public static final String FRENCH = "fr";
    public static final String GALICIAN = "gl";
    public static final String GERMAN = "de";
    public static final String GREEK = "el";
    public static final String HINDI = "hi";
    public static final String ICELANDIC = "is";
    public static final String INDONESIAN = "in";
    public static final String IRISH = "ie";
    public static final String ITALIAN = "it";
    public static final String JAPANESE = "ja";
    public static final String KOREAN = "ko";
    public static final String LUXEMBOURGISH = "lu";
    public static final String MALAY = "ms";
    public static final String NORWEGIAN = "no";
    public static final String PERSIAN = "fa";
    public static final String PORTUGUESE = "pt";
    public static final String ROMANIAN = "ro";
    public static final String RUSSIAN = "ru";
    public static final String SLOVAK = "sk";
    public static final String SLOVENIAN = "sl";
    public static final String SPANISH = "es";
    public static final String SWEDISH = "sv";
    public static final String THAI = "th";
    public static final String TURKISH = "tr";
    public static final String VIETNAMESE = "vi";

    /**
     * SAVE_LANGUAGE_KEY resolves to "sp_key_setting_save_language"; changing either part changes
     * the stored key, so a previously saved choice would no longer be read.
     */
    public static final String SP_KEY_PREFIX = "sp_key_setting_";
    public static final String SAVE_LANGUAGE_KEY = SP_KEY_PREFIX + "save_language";

}

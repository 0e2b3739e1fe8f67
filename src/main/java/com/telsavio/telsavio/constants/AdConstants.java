/*
 * Gathers the string names, map keys and int codes used when recording ad events into nested
 * static classes that hold values and no behaviour. Callers reach each group by qualified name,
 * such as AdConstants.AdKeys.AD_FORMAT. Values in different groups can be equal, so a raw string
 * does not show which constant produced it. Most fields are final compile-time constants that the
 * compiler copies into every class using them, so changing one means rebuilding all of those
 * classes.
 */
package com.telsavio.telsavio.constants;

public class AdConstants {

    /**
     * Top-level action names kept outside the nested groups; each string is its constant name in
     * lower case.
     */
    public static final String UD_AD_ACTION_IMPRESSION = "ud_ad_action_impression";
    public static final String UD_AD_ACTION_REQUEST = "ud_ad_action_request";

    /**
     * Names of the SDKs that ads are served through. TELSAVIO and IRONSOURCE have the same strings as
     * the PlatformNames entries, so an SDK name and a platform name compare equal.
     */
    public static class SdkNames {
        public static final String TELSAVIO = "telsavio";
        /**
         * Has no PlatformNames entry with the same string, unlike TELSAVIO and IRONSOURCE.
         */
        public static final String MOPUB = "mopub";
        public static final String IRONSOURCE = "ironsource";
    }

    public static class PlatformNames {
        public static final String TELSAVIO = "telsavio";
        public static final String ADMOB = "admob";
        public static final String ADX = "adx";
        public static final String PANGLE = "pangle";
        public static final String IRONSOURCE = "ironsource";
        public static final String FACEBOOK = "facebook";
    }

    public static class AdFormats {
        public static final String BANNER = "banner";
        public static final String INTERSTITIAL = "interstitial";
        public static final String REWARDED = "rewarded";
        public static final String REWARDED_INTERSTITIAL = "rewarded_interstitial";
        public static final String NATIVE = "native";
        /**
         * Same string as NATIVE, so the two compare equal and either one matches a value built
         * from the other.
         */
        public static final String NATIVE_FORMAT = "native";
        public static final String APP_OPEN = "app_open";
        public static final String INTERNAL_AD = "internal_ad";
    }

    /**
     * Each value equals the number in its name. Numbers between the groups, such as 14 to 24 or 36
     * to 40, have no constant here. Being final ints, these codes can serve as switch case labels.
     */
    public static class EventCodes {

        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;

        public static final int CODE_25 = 25;
        public static final int CODE_26 = 26;
        public static final int CODE_27 = 27;
        public static final int CODE_28 = 28;

        public static final int CODE_29 = 29;
        public static final int CODE_30 = 30;
        public static final int CODE_31 = 31;
        public static final int CODE_32 = 32;

        public static final int CODE_33 = 33;
        public static final int CODE_34 = 34;
        public static final int CODE_35 = 35;
        public static final int CODE_41 = 41;
        public static final int CODE_51 = 51;
        public static final int CODE_60 = 60;
        public static final int CODE_61 = 61;
        public static final int CODE_62 = 62;

    }

    /**
     * Pairs one string key with three int zones numbered 0 to 2.
     */
    public static class ClickZones {
        public static final String KEY_AD_CLICK_ZONE = "key_ad_click_zone";
        public static final int ZONE_0 = 0;
        public static final int ZONE_1 = 1;
        public static final int ZONE_2 = 2;
    }

    /**
     * Keys and values for the event named EVENT_AD_TELSAVIO_UNIT. VALUE_1 to VALUE_7 are plain ints
     * with no meaning attached in this file.
     */
    public static class EventKeys {

        public static final String EVENT_AD_TELSAVIO_UNIT = "event_ad_telsavio_unit";

        /**
         * The five KEY_ strings that SplashKeys also defines have identical values here; KEY_AD_ID
         * and KEY_AD_SHOW_TIME exist only in this group.
         */
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        public static final String KEY_AD_ID = "key_ad_id";
        public static final String KEY_AD_ACTION = "key_ad_action";

        public static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        public static final String KEY_AD_REWARD = "key_ad_reward";

        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 6;
        public static final int VALUE_7 = 7;
    }

    /**
     * Unlike the other groups, these fields are not final. Any code can reassign them at run time,
     * and they cannot be used as switch case labels or be inlined by the compiler.
     */
    public static class SsKeys {

        public static String SS_ISP = "ss_isp";
        public static String SS_IP = "ss_ip";
        public static String SS_PORT = "ss_port";
        public static String SS_REGION = "ss_region";
        public static String SS_CITY = "ss_city";
        public static String SS_WEIGHT = "ss_weight";
        public static String SS_CONN_TYPE = "ss_conn_type";
    }

    /**
     * Each key string is its constant name in lower case, for example AD_ERROR_CODE is
     * "ad_error_code", so a new key can be checked against this pattern by eye.
     */
    public static class AdKeys {
        public static final String AD_PLATFORM = "ad_platform";
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_ID = "ad_id";

        public static final String CNL = "cnl";
        public static final String USER_MEDIA_SOURCE = "user_media_source";
        public static final String AD_SCENES = "ad_scenes";
        public static final String AD_SHOW_TIME = "ad_show_time";

        public static final String AD_ERROR_MSG = "ad_error_msg";
        public static final String AD_ACTION = "ad_action";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_ERROR_CODE = "ad_error_code";
        public static final String AD_RESPONSE_TIME_MS = "ad_response_time_ms";
        public static final String AD_UNIT_ID = "ad_unit_id";
        public static final String AD_UNIT_NAME = "ad_unit_name";

        public static final String AD_CACHE_TIME = "ad_cache_time";
        public static final String AD_COUNTRY = "ad_country";
        public static final String AD_ADAPTER = "ad_adapter";
        public static final String UD_AD_ERROR = "ud_ad_error";
        public static final String UD_ERROR_CODE = "ud_error_code";
        public static final String UD_ERROR_MSG = "ud_error_msg";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String PRECISION = "precision";

        /**
         * These attribution keys carry a user_ prefix, while UTM_CONTENT and UTM_COUNTRY below do
         * not.
         */
        public static final String USER_UTM_SOURCE = "user_utm_source";
        public static final String USER_UTM_MEDIUM = "user_utm_medium";
        public static final String USER_UTM_MEDIUM_NAME = "user_utm_medium_name";
        public static final String USER_UTM_CAMPAIGN = "user_utm_campaign";
        public static final String USER_UTM_CAMPAIGN_NAME = "user_utm_campaign_name";
        public static final String USER_UTM_CREATIVE_ID = "user_utm_creative_id";
        public static final String USER_UTM_CREATIVE_NAME = "user_utm_creative_name";

        public static final String UTM_CONTENT = "utm_content";
        public static final String UTM_COUNTRY = "utm_country";
    }

    public static class SplashKeys {

        /**
         * Event name for the splash group; its five KEY_ strings below equal the matching
         * EventKeys strings.
         */
        public static final String EVENT_AD_SPLASH_UNIT = "event_ad_splash_unit";

        public static final String KEY_PLATFORM_ID = "key_platform_id";
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        public static final String KEY_AD_REWARD = "key_ad_reward";

        /**
         * VALUE_1 to VALUE_5 repeat the numbers of EventKeys' VALUE_1 to VALUE_5, and this group
         * stops at 5 where EventKeys goes on to 7.
         */
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
    }
}

/*
 * Static entry point that stores the app's ad settings and starts the mobile ads library and its
 * supporting services. initAll writes ids and domains into shared constants. When ads are allowed,
 * it then initializes MobileAds and, once per process, the supporting services: oily_2,
 * microsecond_2, the cloud config request and AppsFlyer ad revenue. requestConsent is the
 * consent-first path: it asks ConsentManager for consent info and starts the same initialization
 * only when ads may be requested. Since initAds reads adsAllowed at call time,
 * setAdsAllowed(false) must come before init to stop initialization.
 */
package com.telsavio.telsavio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.telsavio.telsavio.ad.manager.ConsentManager;
import com.telsavio.telsavio.ad.report.opportunist_2;
import com.bribeza.cache.storage.YoloCache;
import com.telsavio.telsavio.cloud.CloudConfigManager;
import com.telsavio.telsavio.util.microsecond_2;
import com.telsavio.telsavio.util.oily_2;

/**
 * 广告平台初始化等工具Api
 *
 */
public class TelsavioSdk {

    /**
     * Defaults to true, so init starts ads unless setAdsAllowed(false) was called first.
     */
    private static boolean adsAllowed = true;
    public static boolean testMode;
    public static int placeholderRes;
    public static ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Stays empty until setAdmobPubId stores a value.
     */
    public static String admobPubId = "";
    /**
     * Set on the first run of initServices, so later calls from initAds or
     * initMobileAdsWithListener return early.
     */
    private static volatile boolean initialized;

    public static String getAdmobPubId() {
        return admobPubId;
    }

    private static void initServices(@NonNull Context ctx) {
        if (initialized) {
            return;
        }
        // The flag is set before the service calls, so a failure in one of them is not retried on
        // a later call.
        initialized = true;

        oily_2.tontru(ctx, null);

        microsecond_2.eltaza(ctx);

        // Starts fetching the cloud config that the ad managers read through getConfig().
        // MainAdManager.whiteboy treats a null config as having no data.
        CloudConfigManager.getInstance()
                .requestCloudConfig(ctx);

        //初始化AppsFlyerAdRevenue
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder((Application) ctx.getApplicationContext()).build());
    }

    private static void initAds(@NonNull Context ctx) {
        // With ads disabled, neither MobileAds nor the supporting services start.
        if (!TelsavioSdk.isAdsAllowed()) {
            return;
        }

        // This call has no listener. When autoAdsRequest is true, initAll calls
        // MobileAds.initialize a second time through initMobileAds.
        MobileAds.initialize(ctx);

        initServices(ctx);
    }

    /**
     * 是否启用广告上报
     */
    public static void setReportEnabled(boolean enabled) {
        // Sets the flag in the report class oily_2, separate from the opportunist_2 flag that
        // setAdReportEnabled sets.
        com.telsavio.telsavio.ad.report.oily_2.benzoate = enabled;
    }

    /**
     * 配置测试模式
     */
    public static void setTestMode(boolean mode) {
        TelsavioSdk.testMode = mode;
    }

    /**
     * 配置广告开关
     */
    public static void setAdsAllowed(boolean allow) {
        TelsavioSdk.adsAllowed = allow;
    }

    /**
     * 广告开关
     */
    public static boolean isAdsAllowed() {
        return TelsavioSdk.adsAllowed;
    }

    /**
     * 初始化广告SDK
     *
     * @param ctx          一般使用ApplicationContext
     * @param appId        appId
     * @param apiKey       apiKey
     * @param channel      渠道
     * @param isDebug      是否Debug
     * @param serverDomain 服务器域名
     * @param imageDomain  图片域名
     * @param kitkatId     失败广告id
     */
    public static void init(@NonNull Context ctx, String appId, String apiKey,
                            int channel, boolean isDebug,
                            String serverDomain, String imageDomain, @RawRes int kitkatId) {
        // Same as initAll with autoAdsRequest set to true.
        initAll(ctx, appId, apiKey, channel, isDebug, serverDomain, imageDomain, kitkatId, true);
    }

    public static void requestConsent(final Activity act, String tfcd, final ConsentManager.OnConsentGatheringCompleteListener onListener) {
        final ConsentManager consentManager = ConsentManager.Companion.getInstance(act);
        consentManager.requestConsentInfo(act,
                new ConsentManager.OnConsentGatheringCompleteListener() {
                    @Override
                    public void onConsentGatheringComplete(@Nullable FormError formError) {

                        if (formError != null) {
                            new StringBuilder().append("ump errorCode = ").append(formError.getErrorCode())
                                    .append("msg = ").append(formError.getMessage());
                        }
                        // This callback runs when consent gathering ends. It starts MobileAds and
                        // the services only if consent now allows ad requests.
                        if (consentManager.canRequestAds()) {
                            initMobileAdsWithListener(act.getApplicationContext());
                        }

                        // Invalidating the options menu makes the activity rebuild it once privacy
                        // options are required.
                        if (consentManager.isPrivacyOptionsRequired()) {
                            act.invalidateOptionsMenu();
                        }

                        // The caller's listener receives the same form error, which may be null,
                        // after the steps above.
                        if (onListener != null)
                            onListener.onConsentGatheringComplete(formError);

                    }
                }, tfcd);

        // Also checked right away, so ads can start from consent stored earlier without waiting
        // for the callback. The initialized flag keeps the services from starting twice, though
        // MobileAds.initialize can run both here and in the callback.
        if (consentManager.canRequestAds()) {
            initMobileAdsWithListener(act.getApplicationContext());
        }
    }

    public static void initMobileAds(Context ctx, OnInitializationCompleteListener onInitializationCompleteListener) {
        // A null listener selects the single-argument initialize overload.
        if (onInitializationCompleteListener == null) {
            MobileAds.initialize(ctx);
        } else {
            MobileAds.initialize(ctx, onInitializationCompleteListener);
        }
    }

    /**
     * Initializes MobileAds with an empty completion listener, then the services; requestConsent
     * is its only caller.
     */
    private static void initMobileAdsWithListener(Context ctx) {
        // Initialize the mobile ads SDK.
        MobileAds.initialize(ctx,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        initServices(ctx);
    }

    /**
     * 初始化广告SDK
     *
     * @param ctx             一般使用ApplicationContext
     * @param appId           appId
     * @param apiKey          apiKey
     * @param channel         渠道
     * @param isDebug         是否Debug
     * @param serverDomain    服务器域名
     * @param imageDomain     图片域名
     * @param kitkatId        失败广告id
     * @param autoAdsRequest  自動请求Admob SDK
     */
    public static void initAll(@NonNull Context ctx, String appId, String apiKey,
                               int channel, boolean isDebug,
                               String serverDomain, String imageDomain, @RawRes int kitkatId, boolean autoAdsRequest) {
        // Called only for its side effect, before any settings are stored; the returned cache
        // instance is discarded.
        YoloCache.getInstance(ctx);

        // appId, apiKey, channel and isDebug are written without checks, so null arguments
        // overwrite earlier values.
        com.telsavio.telsavio.server.constants.uprisen_2.benzoate = appId;
        com.telsavio.telsavio.server.constants.uprisen_2.eltaza = apiKey;
        com.telsavio.telsavio.server.constants.uprisen_2.contrapuntal = channel;
        com.telsavio.telsavio.server.constants.uprisen_2.uprisen = isDebug;

        // TextUtils.isEmpty treats null as empty. Missing domains and a zero kitkatId therefore
        // leave the current values in benzoate_2 unchanged.
        if (!TextUtils.isEmpty(serverDomain)) {
            com.telsavio.telsavio.server.constants.benzoate_2.edinburghshire = serverDomain;
        }

        if (!TextUtils.isEmpty(imageDomain)) {
            com.telsavio.telsavio.server.constants.benzoate_2.uprisen = imageDomain;
        }

        if (kitkatId != 0) {
            com.telsavio.telsavio.server.constants.benzoate_2.punningly = kitkatId;
        }

        initAds(ctx);

        // Even with autoAdsRequest false, initAds has already called MobileAds.initialize when ads
        // are allowed. This branch only adds a second call.
        if (TelsavioSdk.isAdsAllowed() && autoAdsRequest) {
            initMobileAds(ctx, null);
        }
    }

    /**
     * 是否开启广告上报
     */
    public static void setAdReportEnabled(boolean enabled) {
        // Sets the report.opportunist_2 flag, separate from the one that setReportEnabled sets.
        opportunist_2.eltaza = enabled;
    }

    /**
     * 通用图片配置
     */
    public static void setImageConfig(int placeholderRes, ImageView.ScaleType imageScaleType) {
        // Both values are stored as given, with no checks, so a null scale type replaces the
        // FIT_CENTER default.
        TelsavioSdk.placeholderRes = placeholderRes;
        TelsavioSdk.imageScaleType = imageScaleType;
    }
    /**
     * 设置admobPubId
     *
     * @param admobPubId 为空时会抛出异常
     */
    public static void setAdmobPubId(String admobPubId) {
        // A null or empty id throws IllegalStateException. Otherwise the id is passed through
        // eltaza_2.benzoate, and that result is what getAdmobPubId returns.
        if (TextUtils.isEmpty(admobPubId))
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");

        TelsavioSdk.admobPubId = com.telsavio.telsavio.util.eltaza_2.benzoate(admobPubId);
    }
}

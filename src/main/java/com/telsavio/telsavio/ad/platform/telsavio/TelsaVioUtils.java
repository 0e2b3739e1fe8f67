/*
 * Static helpers for acting on a push bean. openLanding picks a landing action by push type. For
 * market-type beans, store links go to a store opener and other URLs to the GP browser, and the
 * bean is then recorded as JSON under a per-package key from buildSpKey, which fromJson can read
 * back. buildUtmQuery builds the tracking query string.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;
import com.telsavio.telsavio.util.microsecond_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class TelsaVioUtils {
    public static final String PLAY_GOOGLE_HOST = "play.google.com";
    private static final int LIMIT_10000 = 10000;
    private static final int RANDOM_BASE = 1000;
    private static final String MARKET_SCHEME = "market";

    public static String buildUtmQuery(String telsavioSource, String source, String referrer) {
        String utmSource = "";
        try {
            // A null stored source becomes empty, and referrer is URL-encoded as UTF-8. For
            // example, ("a", "b", "x y") ends with utm_medium=a&utm_creative_id=b&utm_content=x+y.
            // If encoding fails, the empty string is returned.
            utmSource = "utm_source=" + (microsecond_2.benzoate().eltaza == null ? "" : microsecond_2.benzoate().eltaza).trim() +
                    "&utm_medium=" + telsavioSource.trim() +
                    "&utm_creative_id=" + source.trim() +
                    "&utm_content=" + URLEncoder.encode(referrer, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return utmSource;
    }

    public static String buildSpKey(String pkg) {
        // The key comes from the MD5 hex string of the package name plus the install-observe
        // suffix, so each package maps to one fixed key.
        return com.telsavio.telsavio.cache.punningly_2.benzoate(com.telsavio.telsavio.cache.punningly_2.uprisen,
                com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(pkg + TelsaVioConstants.OBSERVE_PACKAGE_INSTALL_SUFFIX));
    }

    private static String randomClickId() {
        // nextInt(9000) + 1000 yields a four-digit id from 1000 to 9999.
        return String.valueOf(new Random().nextInt(LIMIT_10000 - RANDOM_BASE) + RANDOM_BASE);
    }

    private static String toJson(TelsaVioPushBean bean) {
        if (bean == null) {
            return "";
        }
        return new Gson().toJson(bean);
    }

    public static void openLanding(Context context, TelsaVioPushBean bean, String referrer) {
        switch (bean.getPushType()) {
            case TelsaVioConstants.PUSH_TYPE_MARKET:
                openMarketOrWeb(context, bean, referrer);
                break;
            case TelsaVioConstants.PUSH_TYPE_BROWSER:
                com.telsavio.telsavio.ad.ui.browser.benzoate_2.edinburghshire(context).oily(bean.getLandingUrl());
                break;
            case TelsaVioConstants.PUSH_TYPE_GP_BROWSER:
                intangibly.eltaza_2 gpBrowserBean = new intangibly.eltaza_2();
                gpBrowserBean.punningly(bean.getLandingUrl());
                gpBrowserBean.whiteboy(bean.getPlatformType());
                gpBrowserBean.edinburghshire(bean.getCid());
                // Unlike openGpBrowser, this path passes null instead of JumpGPBrowserActivity as
                // the activity class.
                com.telsavio.telsavio.ad.ui.browser.benzoate_2.edinburghshire(context).tepee(bean.getLandingUrl(), gpBrowserBean, null);
                break;
            case TelsaVioConstants.PUSH_TYPE_LINK:
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // Parameters are joined with &, so the landing URL is expected to already carry a
                // query string.
                intent.setData(Uri.parse(bean.getLandingUrl() + "&gaid=" + com.telsavio.telsavio.util.oily_2.edinburghshire(context) + "&click_id=" + randomClickId()));
                context.startActivity(intent);
                break;
        }
    }

    private static void openMarketOrWeb(Context context, TelsaVioPushBean bean, String referrer) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getLandingUrl())) {
            return;
        }
        Uri uri = Uri.parse(bean.getLandingUrl());
        // Either a market scheme or a host beginning with play.google.com goes to the store opener
        // with the referrer appended as is; any other URL opens in the GP browser.
        if (uri.getScheme().equals(MARKET_SCHEME) || uri.getHost().startsWith(PLAY_GOOGLE_HOST)) {
            com.telsavio.telsavio.util.contrapuntal_2.whiteboy(context, bean.getLandingUrl() + referrer);
        } else {
            openGpBrowser(context, bean);
        }
        // The bean is stored in both branches, keyed by package, so it can later be read back with
        // fromJson.
        com.bribeza.cache.storage.YoloCache.put(buildSpKey(bean.getPkg()), toJson(bean));
    }

    public static TelsaVioPushBean fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, TelsaVioPushBean.class);
    }

    private static void openGpBrowser(Context context, TelsaVioPushBean bean) {
        intangibly.eltaza_2 gpBrowserBean = new intangibly.eltaza_2();
        gpBrowserBean.punningly(bean.getLandingUrl());
        gpBrowserBean.whiteboy(bean.getPlatformType());
        gpBrowserBean.edinburghshire(bean.getCid());
        com.telsavio.telsavio.ad.ui.browser.benzoate_2.edinburghshire(context)
                .tepee(bean.getLandingUrl(), gpBrowserBean, JumpGPBrowserActivity.class);
    }
}

/*
 * Collects install attribution from the Play install referrer and from AppsFlyer conversion data,
 * then picks one result to store, report and hand to listeners. initReferrer starts both clients,
 * and their callbacks record progress in referrerState and afState. Whichever answer finds the
 * other side's state ready calls handleInstallInfo. The referrer is parsed into gpInfo by
 * parseReferrer, while AppsFlyer data either becomes afInfo or is merged into gpInfo.
 * handleInstallInfo prefers a telsavio referrer, then afInfo, then gpInfo. The stored bean is read
 * back by getInstallInfo, which the is...Source checks use together with the stored Play utm
 * source to classify the install through AuthRestrictions.
 */
package com.bribeza.base.installl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.MainThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.auth.AuthRestrictions;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.cache.storage.CacheKeys;
import com.bribeza.cache.storage.YoloCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallManager {
  public static final String TAG = "InstallReferrer";
  /**
   * Progress values for referrerState and afState; both start at STATE_NONE because int fields
   * default to zero.
   */
  private static final int STATE_NONE = 0;
  private static final int STATE_FAILED = 2;
  private static final int STATE_SUCCESS = 1;
  /**
   * When useDebugReferrer is set, debugReferrer replaces the Play referrer string, and
   * debugConversion replaces the AppsFlyer conversion map; debugConversion is written as key=value
   * pairs joined by ", ".
   */
  public static boolean useDebugReferrer = false;
  public static String debugReferrer = "";
  public static String debugConversion = "";
  private static boolean started = false;
  /**
   * installInfo caches the stored chosen bean; gpInfo holds the parsed Play referrer, possibly
   * merged with organic AppsFlyer data; afInfo holds a non-organic AppsFlyer result and is set
   * back to null by an organic one.
   */
  private static InstallInfoBean installInfo;
  private static InstallInfoBean gpInfo;
  private static InstallInfoBean afInfo;
  private static List<InstallInfoListener> listeners;
  private static int afState;
  private static int referrerState;
  /**
   * Labels that guessSource returns when the referrer has neither utm_source nor pid.
   */
  private static String googleAdsSource = "Google Ads ACI";
  private static String facebookSource = "Facebook";
  private static String tiktokSource = "TikTok";
  private static String afValueNull = "Af value null";
  /**
   * Shared by every parseReferrer call and never cleared in this class, so pairs from an earlier
   * parse remain and only keys seen again are overwritten.
   */
  private static final Map<String, String> referrerParams = new HashMap<>();
  /**
   * Referrer string plus the info_source=gp suffix, copied into gpInfo and afInfo and later sent
   * as the gp referrer; it stays empty until the referrer answers with details.
   */
  private static String gpReferrerUrl = "";
  /**
   * In-memory copy of the stored Play utm source, filled lazily by getGpUtmSource.
   */
  private static String gpUtmSource;

  /**
   * Query keys read from the referrer; info_source is also appended by the referrer callback
   * itself.
   */
  private static class Keys {
    public static final String KEY_UTM_SOURCE = "utm_source";
    public static final String KEY_PID = "pid";
    public static final String KEY_UTM_MEDIUM = "utm_medium";
    public static final String KEY_UTM_CAMPAIGN = "utm_campaign";
    public static final String KEY_CPI_COST = "cpi_cost";
    public static final String KEY_UTM_CONTENT = "utm_content";
    public static final String KEY_GAID = "gaid";

    public static final String KEY_CNL = "cnl";
    public static final String KEY_INFO_SOURCE = "info_source";
  }

  /**
   * Starts the Play referrer connection and AppsFlyer with afKey, then, without waiting for either
   * answer, replays or refreshes stored install info. Any exception while setting up either client
   * is printed, and the stored-info step still runs.
   */
  @MainThread
  public static void initReferrer(final Context context, String afKey) {
    if (started) {
      return;
    }
    started = false;
    try {
      final InstallReferrerClient referrerClient =
          InstallReferrerClient.newBuilder(context).build();
      referrerClient.startConnection(new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
          // Response codes other than the three handled here leave referrerState unchanged.
          switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
              ReferrerDetails response = null;
              try {
                response = referrerClient.getInstallReferrer();
              } catch (Throwable t) {
                // A failed read leaves response null, so the bean below is parsed from an empty
                // string and gets nothing from the referrer.
                referrerState = STATE_FAILED;
                t.printStackTrace();
              }
              String referrerUrl = "";
              if (response != null) {
                referrerUrl = response.getInstallReferrer();
                // Example: raw "utm_source=abc" becomes "utm_source=abc&info_source=gp" here, and
                // gpReferrerUrl appends the same suffix once more; a debug referrer gets it only
                // once.
                referrerUrl = referrerUrl + "&" + Keys.KEY_INFO_SOURCE + "=gp";
                if (useDebugReferrer) {
                  referrerUrl = debugReferrer;
                }
                gpReferrerUrl = referrerUrl + "&" + Keys.KEY_INFO_SOURCE + "=gp";
              }

              // gpInfo is replaced on every OK answer, and its info source is forced to gp
              // whatever info_source was parsed.
              gpInfo = parseReferrer(referrerUrl);
              gpInfo.setGpReferrerUrl(gpReferrerUrl);
              gpInfo.setInfoSource("gp");
              // Only a referrer that yields a source, including one guessed by guessSource, is
              // stored and announced to listeners as a start.
              if (!TextUtils.isEmpty(gpInfo.getUtmSource())) {
                saveGpUtmSource(gpInfo.getUtmSource());
                notifyStart();
              }

              // Example: the referrer answers first with a non-telsavio URL while afState is still
              // STATE_NONE, so it stops here with referrerState FAILED and the later non-organic
              // AppsFlyer answer does the handling. If AppsFlyer answered first, afState is FAILED
              // and the referrer handles now.
              referrerState = STATE_FAILED;

              // Handle now only for a telsavio referrer or when AppsFlyer has already answered
              if (!isTelsavioReferrer(referrerUrl) && afState != STATE_FAILED) {
                referrerState = STATE_FAILED;

                break;
              }

              referrerState = STATE_SUCCESS;

              handleInstallInfo(context);
              break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
              referrerState = STATE_FAILED;
              break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
              referrerState = STATE_FAILED;
              break;
          }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
          // A dropped connection counts as a referrer failure, which lets a later non-organic or
          // failed AppsFlyer result go on to handleInstallInfo.
          referrerState = STATE_FAILED;
        }
      });

      AppsFlyerLib afInstance = AppsFlyerLib.getInstance();
      afInstance.setDebugLog(true);
      // Every callback below first sets afState to STATE_FAILED, which the referrer callback reads
      // as AppsFlyer having answered; only the non-organic path may later raise it to
      // STATE_SUCCESS.
      afInstance.init(afKey, new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
          afState = STATE_FAILED;
          // A null map skips attribution but still hands whatever gpInfo or afInfo holds to
          // handleInstallInfo.
          if (map == null) {
            handleInstallInfo(context);
            return;
          }

          if (useDebugReferrer) {
            // The map is cleared and refilled in place, so the debug pairs fully replace the SDK
            // data and every value is a String.
            map.clear();
            String[] debugs = debugConversion.split(", ");
            for (int i = 0; i < debugs.length; ++i) {
              String pair = debugs[i];
              String[] pairs = pair.split("=");
              map.put(pairs[0], pairs[1]);
            }
          }

          // A missing af_status counts as organic and takes the else branch.
          String status = map.get("af_status") == null ? "" : (String) map.get("af_status");

          // On the non-organic path, the first of the three eltaza checks that accepts the map
          // picks which benzoate builds afInfo, with dialyzer.contrapuntal_2 as the fallback.
          if (status.equals("Non-organic")) {
            if (dialyzer.uprisen_2.eltaza(map)) {
              afInfo = dialyzer.uprisen_2.benzoate(map);
            } else if (dialyzer.benzoate_2.eltaza(map)) {
              afInfo = dialyzer.benzoate_2.benzoate(map);
            } else if (dialyzer.eltaza_2.eltaza(map)) {
              afInfo = dialyzer.eltaza_2.benzoate(map);
            } else {
              afInfo = dialyzer.contrapuntal_2.benzoate(map);
            }
            afInfo.setGpReferrerUrl(gpReferrerUrl);

            // Handles only if the referrer already stopped itself; otherwise afState stays
            // STATE_FAILED, and the referrer callback handles when it sees that.
            if(referrerState == STATE_FAILED) {
              afState = STATE_SUCCESS;
              handleInstallInfo(context);
            }
          } else {
            // For an organic or other status, the AppsFlyer map is kept only as text on gpInfo,
            // and handling runs whatever the referrer state is.
            afInfo = null;

            StringBuilder reSb = new StringBuilder();

            // Builds key=value& for every entry, e.g. {af_status=Organic} gives
            // "af_status=Organic&", trailing ampersand included.
            for (Map.Entry entry : map.entrySet()) {
              reSb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }

            String afReferrer = reSb.toString();
            // This reads gpInfo, which only the referrer callback sets. An organic result that
            // arrives first starts from an empty bean.
            if (gpInfo == null) {
              gpInfo = new InstallInfoBean();
            }
            if (TextUtils.isEmpty(gpInfo.getUtmSource())) {
              gpInfo.setUtmSource((String) map.get("af_status"));
            }
            // After a referrer answer the info source reads gp, so this yields gp_af.
            String tmpInfoSource = gpInfo.getInfoSource();
            tmpInfoSource = tmpInfoSource + "_af";
            gpInfo.setInfoSource(tmpInfoSource);
            gpInfo.setAfReferrer(afReferrer);
            gpInfo.setGpReferrerUrl(gpReferrerUrl);
            handleInstallInfo(context);
          }
        }

        @Override
        public void onConversionDataFail(String s) {
          // Handles only once the referrer has stopped itself or failed; otherwise the referrer
          // callback handles, because afState is now STATE_FAILED.
          afState = STATE_FAILED;
          new StringBuilder().append("error getting conversion data: ").append(s).toString();
          if (referrerState == STATE_FAILED) {
            handleInstallInfo(context);
          }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
          // App-open attribution only marks AppsFlyer as answered and triggers no handling.
          afState = STATE_FAILED;
        }

        @Override
        public void onAttributionFailure(String s) {
          afState = STATE_FAILED;
          new StringBuilder().append("error onAttributionFailure : ").append(s).toString();
          // This also reads gpInfo, starting from an empty bean if the referrer has not answered.
          if (gpInfo == null) {
            gpInfo = new InstallInfoBean();
          }
          String str = gpInfo.getInfoSource();
          str = str + "_af";
          gpInfo.setInfoSource(str);
          // Unlike onConversionDataFail, this handles without waiting for the referrer, and the
          // error text becomes the af referrer.
          gpInfo.setAfReferrer("onAttributionFailure=" + s);
          gpInfo.setGpReferrerUrl(gpReferrerUrl);
          handleInstallInfo(context);
        }
      }, context);
      // init registers the key and listener; start begins the SDK session that delivers the
      // callbacks above.
      AppsFlyerLib.getInstance().start(context);
    } catch (Throwable e) {
      e.printStackTrace();
    }

    // While the stored flag is false, install info stored on an earlier run is reported and sent
    // to listeners again. Otherwise only the telsavio copy is refreshed.
    if (!YoloCache.getBoolean(CacheKeys.HOME_HAS_REPORT_INSTALL_INFO, false)) {
      InstallInfoBean infoBean = loadInstallInfo();
      if (infoBean != null) {
        started = false;
        saveTelsavioInstallInfo(loadInstallInfo());
        // Runs synchronously inside initReferrer, so a listener added before this call receives
        // the stored bean before any new attribution arrives.
        reportInstallInfo(context, infoBean);
        notifyInstallInfo(isAllowedSource(), infoBean);
      }
    } else {
      started = false;
      saveTelsavioInstallInfo(loadInstallInfo());
    }
  }

  /**
   * Picks one bean, stores it if nothing with a source is stored yet, refreshes the telsavio copy,
   * reports it and notifies listeners. Several callbacks call it, so it can run more than once per
   * launch; once the cache flag is true, it does nothing.
   */
  private static void handleInstallInfo(Context context) {
    started = false;
    if (YoloCache.getBoolean(CacheKeys.HOME_HAS_REPORT_INSTALL_INFO, false)) {
      return;
    }
    InstallInfoBean infoBean;

    // A telsavio gp referrer wins, otherwise the AppsFlyer result, otherwise the gp result
    if (gpInfo != null && isTelsavioReferrer(gpInfo.getReferrerUrl())) {
      infoBean = gpInfo;
    } else {
      infoBean = afInfo != null ? afInfo : gpInfo;
    }
    // Neither source produced a bean, so nothing is stored, reported or announced.
    if (infoBean == null) {
      return;
    }

    // Only store when no install info with a source has been stored yet
    InstallInfoBean infoBeanSource = loadInstallInfo();
    // The first chosen bean with a non-empty info source, such as gp or gp_af, stays stored; later
    // calls leave storage alone.
    if (infoBeanSource == null
        || TextUtils.isEmpty(infoBeanSource.getInfoSource())) {
      saveInstallInfo(infoBean);
    }

    // The telsavio copy, the report and the listener call all use the newly chosen bean, even when
    // storage kept an older one.
    saveTelsavioInstallInfo(infoBean);
    reportInstallInfo(context, infoBean);
    // isAllowedSource reads the stored bean, which may differ from the infoBean passed alongside
    // it.
    notifyInstallInfo(isAllowedSource(), infoBean);
  }

  private static void reportInstallInfo(@NonNull Context context, InstallInfoBean infoBean) {
    if (infoBean == null) {
      return;
    }
    // reportInstall is gated by its own success flag, and reportInstallParams by the
    // report-install-info flag.
    reportInstall(context, infoBean);
    reportInstallParams(infoBean);
  }

  /**
   * The notify methods call listeners in registration order on the caller's thread; a listener
   * must not add or remove listeners from inside a callback, since the list is iterated directly.
   */
  public static void notifyReset() {
    if (listeners != null && listeners.size() != 0) {
      for (InstallInfoListener listener : listeners) {
        listener.onReset();
      }
    }
  }

  /**
   * Both calls in this class pass isAllowedSource() as the flag.
   */
  public static void notifyInstallInfo(boolean isSSpecialResouce, InstallInfoBean bean) {
    if (listeners != null && listeners.size() != 0) {
      for (InstallInfoListener listener : listeners) {
        listener.onInstallInfo(isSSpecialResouce, bean);
      }
    }
  }

  /**
   * Sent when the referrer yields a source, before the combined result is known.
   */
  public static void notifyStart() {
    if (listeners != null && listeners.size() != 0) {
      for (InstallInfoListener listener : listeners) {
        listener.onStart();
      }
    }
  }

  /**
   * Creates the list on first use; a listener added twice is called twice.
   */
  public static void addListener(InstallInfoListener listener) {
    if (listeners == null) {
      listeners = new ArrayList<>();
    }
    listeners.add(listener);
  }

  /**
   * Removes one occurrence; an unknown listener is ignored.
   */
  public static void removeListener(InstallInfoListener listener) {
    if (listeners != null && listeners.size() != 0) {
      listeners.remove(listener);
    }
  }

  /**
   * Until HOME_REPORT_INSTALL_CALL_SUCCESSFUL is stored as true, every call hands the bean to both
   * report helpers.
   */
  public static void reportInstall(@NonNull Context context, @NonNull InstallInfoBean referrer) {
    if (!YoloCache.getBoolean(CacheKeys.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, false)) {
      com.bribeza.base.report.contrapuntal_2.punningly(context, referrer);
      com.bribeza.base.report.eltaza_2.edinburghshire(context, referrer);
    }
  }

  /**
   * Turns an &-separated key=value string into a bean, falling back from utm_source to pid to a
   * guess. Empty input gives an empty bean and leaves referrerParams untouched.
   */
  private static InstallInfoBean parseReferrer(String referrerUrl) {
    InstallInfoBean installParams = new InstallInfoBean();
    if (TextUtils.isEmpty(referrerUrl)) {
      return installParams;
    }
    new StringBuilder().append("install referrer").append(referrerUrl).toString();
    if (!TextUtils.isEmpty(referrerUrl)) {
      for (String pair : referrerUrl.split("&")) {
        if (TextUtils.isEmpty(pair)) {
          continue;
        }
        String[] split = pair.split("=");
        // Pairs like "flag", "a=b=c" or "a=" (which splits into one part) are dropped, as are
        // pairs with an empty key or value.
        if (split.length != 2) {
          continue;
        }
        String key, value;
        key = split[0];
        value = split[1];
        if (TextUtils.isEmpty(key)) {
          continue;
        }
        if (TextUtils.isEmpty(value)) {
          continue;
        }
        referrerParams.put(key, value);
      }

      installParams.setCnl(getParam(Keys.KEY_CNL));
      // Example: "gclid=xyz&info_source=gp" has no utm_source or pid, so guessSource returns
      // "Google Ads ACI".
      String utmSource = getParam(Keys.KEY_UTM_SOURCE);
      if (TextUtils.isEmpty(utmSource)) {
        utmSource = getParam(Keys.KEY_PID);
      }
      if (TextUtils.isEmpty(utmSource)) {
        utmSource = guessSource(referrerUrl);
      }
      installParams.setUtmSource(utmSource);
      installParams.setUtmCampaign(getParam(Keys.KEY_UTM_CAMPAIGN));
      installParams.setUtmMedium(getParam(Keys.KEY_UTM_MEDIUM));
      installParams.setUtmContent(getParam(Keys.KEY_UTM_CONTENT));
      installParams.setInfoSource(getParam(Keys.KEY_INFO_SOURCE));
      installParams.setCpiCost(getParam(Keys.KEY_CPI_COST));
      installParams.setReferrerUrl(referrerUrl);
    }
    return installParams;
  }

  public static void saveInstallInfo(InstallInfoBean infoBean) {
    installInfo = infoBean;
    YoloCache.put("file_key_install_info", infoBean, true);
  }

  /**
   * Writes a Gson JSON string of a subset of the bean's utm fields under its own key; a null bean
   * leaves the previous copy in place.
   */
  public static void saveTelsavioInstallInfo(InstallInfoBean infoBean) {
    if (infoBean == null) {
      return;
    }
    ForTelsavioInstallInfoBean telsavioBean = new ForTelsavioInstallInfoBean();
    telsavioBean.setUtmSource(infoBean.getUtmSource());
    telsavioBean.setUtmCampaign(infoBean.getUtmCampaign());
    telsavioBean.setmUtmCampaignNamem(infoBean.getUtmCampaignName());
    telsavioBean.setUtmContent(infoBean.getUtmContent());
    telsavioBean.setUtmMedium(infoBean.getUtmMedium());
    telsavioBean.setmUtmMediumName(infoBean.getUtmMediumName());
    telsavioBean.setUtmCountry(infoBean.getUtmCountry());
    telsavioBean.setUtmCreativeId(infoBean.getUtmCreativeId());
    telsavioBean.setmUtmCreativeName(infoBean.getUtmCreativeName());
    telsavioBean.setmUtmMediumSource(infoBean.getUtmMediaSource());
    String infoBeanForTelsavioJson = new Gson().toJson(telsavioBean);
    YoloCache.put("file_key_install_info_for_telsavio", infoBeanForTelsavioJson, true);
  }

  /**
   * The source is the stored bean's utm source, else the stored Play utm source. With neither, the
   * install is not a telsavio source; otherwise isNonGpUtmSource decides.
   */
  public static boolean isTelsavioSource() {
    String source = "";
    if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
      source = getInstallInfo().getUtmSource();
    }

    if (TextUtils.isEmpty(source)) {
      source = getGpUtmSource();
    }

    if (TextUtils.isEmpty(source)) {
      return false;
    }
    return AuthRestrictions.INSTANCE.isNonGpUtmSource(source);
  }

  /**
   * Same resolution as isTelsavioSource, but with no source the install counts as default.
   */
  public static boolean isDefaultSource() {
    String source = "";
    if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
      source = getInstallInfo().getUtmSource();
    }

    if (TextUtils.isEmpty(source)) {
      if (TextUtils.isEmpty(gpUtmSource)) {
        gpUtmSource = getGpUtmSource();
      }
      source = gpUtmSource;
    }

    if (TextUtils.isEmpty(source)) {
      return true;
    }
    return AuthRestrictions.INSTANCE.isGpUtmSource(source);
  }

  /**
   * Prefers the stored bean's utm source; otherwise the Play utm source, even an empty one, is
   * passed to isGpUtmProbability rather than decided here.
   */
  public static boolean isAllowedSource() {
    if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
      return AuthRestrictions.INSTANCE.isGpUtmProbability(getInstallInfo().getUtmSource());
    }

    if (TextUtils.isEmpty(gpUtmSource)) {
      gpUtmSource = getGpUtmSource();
    }
    return AuthRestrictions.INSTANCE.isGpUtmProbability(gpUtmSource);
  }

  /**
   * With no source from either place, the install counts as unknown; otherwise isGpStoreSource
   * decides.
   */
  public static boolean isUnknownSource() {
    String source = "";
    if (getInstallInfo() != null && !TextUtils.isEmpty(getInstallInfo().getUtmSource())) {
      source = getInstallInfo().getUtmSource();
    }

    if (TextUtils.isEmpty(source)) {
      source = getGpUtmSource();
    }

    if (TextUtils.isEmpty(source)) {
      return true;
    }
    return AuthRestrictions.INSTANCE.isGpStoreSource(source);
  }

  /**
   * Keeps memory and storage in step, so getGpUtmSource sees the value on later launches.
   */
  public static void saveGpUtmSource(String source) {
    gpUtmSource = source;
    YoloCache.put("file_key_install_gp_referrer_utm_source", gpUtmSource);
  }

  /**
   * Reads storage lazily while the field is empty, so an empty stored value means storage is read
   * again on every call.
   */
  public static String getGpUtmSource() {
    if (TextUtils.isEmpty(gpUtmSource)) {
      return gpUtmSource =
          YoloCache.getString("file_key_install_gp_referrer_utm_source", "");
    }
    return gpUtmSource;
  }

  /**
   * Rereads storage whenever the cached bean is missing or has no utm source, so a bean stored
   * later by handleInstallInfo is picked up; it may still return null.
   */
  public static InstallInfoBean getInstallInfo() {
    if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
      installInfo = loadInstallInfo();
    }
    return installInfo;
  }

  /**
   * Returns null when nothing is stored.
   */
  public static InstallInfoBean loadInstallInfo() {
    return YoloCache.getWithDefault(
        "file_key_install_info", null, InstallInfoBean.class);
  }

  /**
   * Never returns null: a missing key, an empty key and an empty value all give an empty string.
   */
  @NonNull
  private static String getParam(String key) {
    if (referrerParams == null) {
      return "";
    }

    if (TextUtils.isEmpty(key)) {
      return "";
    }

    String value =
        referrerParams == null ? "" : referrerParams.containsKey(key) ? referrerParams.get(key) : "";
    if (TextUtils.isEmpty(value)) {
      return "";
    }
    return value;
  }

  /**
   * Order matters: a gclid pair wins over any text match, and the text checks scan the whole
   * referrer string, not only keys. A google-play referrer gives no source, and anything else
   * unmatched is labelled afValueNull. Because referrerParams keeps pairs from earlier parses, the
   * key checks can match those too.
   */
  private static String guessSource(String referrerStr) {
    if (referrerParams.isEmpty()) {
      return "";
    }

    if (referrerParams.containsKey("gclid")) {
      return googleAdsSource;
    }

    if (referrerParams.containsKey("af_tranid") || referrerParams.containsKey("not%20set")) {
      return afValueNull;
    }

    if (referrerStr.contains("facebook")) {
      return facebookSource;
    }

    if (referrerStr.contains("bytedance")) {
      return tiktokSource;
    }

    if (referrerStr.contains("google-play")) {
      return "";
    }

    return afValueNull;
  }

  /**
   * Only a URL containing "telsavio" gives true.
   */
  private static boolean isTelsavioReferrer(String referrerUrl) {
    if (TextUtils.isEmpty(referrerUrl)) {
      return false;
    }

    if (referrerUrl.contains("telsavio")) {
      return true;
    }
    if (!referrerUrl.contains("adjust")) {
      referrerUrl.contains("kochava");
    }
    return false;
  }

  /**
   * Builds the install params request from every attribution field the bean carries and passes it
   * to eltaza_2.uprisen; skipped once the report-install-info flag is stored as true.
   */
  private static void reportInstallParams(InstallInfoBean infoBean) {
    if (infoBean == null) {
      return;
    }

    if (YoloCache.getBoolean(CacheKeys.HOME_HAS_REPORT_INSTALL_INFO, false)) {
      return;
    }

    InstallParamsRequest request = new InstallParamsRequest();
    request.mGpReferrer = infoBean.getGpReferrerUrl();

    request.mInfoSource = infoBean.getInfoSource();

    request.mCpiCost = infoBean.getCpiCost();
    request.mAdjustReferrer = infoBean.getAdjustReferrer();
    request.mAfReferrer = infoBean.getAfReferrer();

    request.setCnl(infoBean.getCnl());
    request.setPCnl(infoBean.getPCnl());
    request.setUtmSource(infoBean.getUtmSource());
    request.setUtmCampaign(infoBean.getUtmCampaign());
    request.setUtmCampaignName(infoBean.getUtmCampaignName());
    request.setUtmMedium(infoBean.getUtmMedium());
    request.setUtmMediumName(infoBean.getUtmMediumName());
    request.setUtmContent(infoBean.getUtmContent());
    request.setUtmCountry(infoBean.getUtmCountry());
    request.setUtmCreativeId(infoBean.getUtmCreativeId());
    request.setUtmCreativeName(infoBean.getUtmCreativeName());
    // The Facebook install referrer field is filled from the bean's adjust fb referrer.
    request.setFbInstallReferrer(infoBean.getAdjustFbReferrer());

    com.bribeza.base.report.eltaza_2.uprisen(request);
  }
}

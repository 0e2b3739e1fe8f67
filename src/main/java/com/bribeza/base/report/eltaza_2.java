package com.bribeza.base.report;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.cache.storage.CacheKeys;
import com.bribeza.cache.storage.YoloCache;
import com.bribeza.networklibrary.http.librequest.HttpClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/** Reports the install: the install call to AppsFlyer, the install's parameters to the server. */
public final class eltaza_2 {
  /**
   * The host is joined with its trailing slashes trimmed, which gives "host/api/install/params".
   */
  static final String INSTALL_PARAMS_PATH = "/api/install/params";

  private eltaza_2() {
  }

  /** Sends the install call once per install. */
  public static void edinburghshire(Context context, InstallInfoBean info) {
    Map<String, Object> values = new HashMap<>();
    values.put("utm_source", info.getUtmSource());
    values.put("info_source", info.getInfoSource());
    AppsFlyerLib.getInstance().logEvent(context, "install_call", values);
    // The flag is set right after logEvent returns. Nothing here reads the flag, so the
    // once-per-install rule rests on callers checking it.
    YoloCache.put(CacheKeys.HOME_REPORT_INSTALL_CALL_SUCCESSFUL, true);
  }

  /** Sends the install's parameters; once the server has them they are not sent again. */
  public static void uprisen(InstallParamsRequest request) {
    String url = com.bribeza.base.app.contrapuntal_2.punningly() + INSTALL_PARAMS_PATH;
    HttpClient.getInstance().post(url, request, Object.class, task -> {
      // Only a successful response sets the flag, so after a failure it stays unset and the
      // request can be sent again.
      if (task.isSuccess()) {
        YoloCache.put(CacheKeys.HOME_HAS_REPORT_INSTALL_INFO, true);
      }
      return Unit.INSTANCE;
    });
  }
}

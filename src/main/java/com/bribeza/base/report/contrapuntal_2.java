/*
 * Logs the install's attribution to Firebase Analytics as one install_info event; punningly copies
 * four InstallInfoBean getters into the event's parameters.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports the install's attribution to analytics. */
public final class contrapuntal_2 {
  private contrapuntal_2() {
  }

  public static void punningly(Context context, InstallInfoBean info) {
    Bundle bundle = new Bundle();
    bundle.putString("utm_source", info.getUtmSource());
    bundle.putString("utm_campaign", info.getUtmCampaign());
    bundle.putString("utm_medium", info.getUtmMedium());
    bundle.putString("info_source", info.getInfoSource());
    // Each call logs another event; nothing here records that it already ran.
    FirebaseAnalytics.getInstance(context).logEvent("install_info", bundle);
  }
}

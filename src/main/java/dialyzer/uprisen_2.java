package dialyzer;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads an AppsFlyer conversion from Google Ads into install info. */
public final class uprisen_2 {
  private uprisen_2() {
  }

  /** @return whether the conversion came from Google Ads */
  public static boolean eltaza(Map<String, Object> conversion) {
    // Only this one media source counts, compared case-insensitively.
    return contrapuntal_2.fromSource(conversion, "googleadwords_int");
  }

  public static InstallInfoBean benzoate(Map<String, Object> conversion) {
    InstallInfoBean info = contrapuntal_2.benzoate(conversion);
    // Only utmSource changes. Every other field keeps what contrapuntal_2 read.
    info.setUtmSource("Google Ads ACI");
    return info;
  }
}

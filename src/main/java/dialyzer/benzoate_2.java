package dialyzer;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads an AppsFlyer conversion from Facebook into install info. */
public final class benzoate_2 {
  private benzoate_2() {
  }

  /** @return whether the conversion came from Facebook */
  public static boolean eltaza(Map<String, Object> conversion) {
    // Matches media_source case-insensitively. A missing source matches neither value.
    return contrapuntal_2.fromSource(conversion, "Facebook Ads", "facebook_int");
  }

  public static InstallInfoBean benzoate(Map<String, Object> conversion) {
    InstallInfoBean info = contrapuntal_2.benzoate(conversion);
    // Only utmSource is replaced. utmMediaSource keeps the raw media_source.
    info.setUtmSource("Facebook");
    return info;
  }
}

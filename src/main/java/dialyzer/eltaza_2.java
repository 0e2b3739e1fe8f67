package dialyzer;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads an AppsFlyer conversion from TikTok into install info. */
public final class eltaza_2 {
  private eltaza_2() {
  }

  /** @return whether the conversion came from TikTok */
  public static boolean eltaza(Map<String, Object> conversion) {
    // Either media source counts, compared case-insensitively.
    return contrapuntal_2.fromSource(conversion, "bytedanceglobal_int", "tiktokglobal_int");
  }

  public static InstallInfoBean benzoate(Map<String, Object> conversion) {
    InstallInfoBean info = contrapuntal_2.benzoate(conversion);
    // Only utmSource changes. Every other field keeps what contrapuntal_2 read.
    info.setUtmSource("TikTok");
    return info;
  }
}

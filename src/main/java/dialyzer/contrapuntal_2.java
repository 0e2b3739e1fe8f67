/*
 * Builds install info from an AppsFlyer conversion map and checks its media source for the
 * per-network readers in this package. Those readers call benzoate and then replace only the UTM
 * source. Every field is read through value, so absent keys become empty strings.
 */
package dialyzer;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/** Reads an AppsFlyer non-organic conversion into install info: any media source. */
public final class contrapuntal_2 {
  private contrapuntal_2() {
  }

  /**
   * media_source fills both the UTM source and the UTM media source, so a network reader that
   * later overrides the UTM source still keeps the raw media source.
   */
  public static InstallInfoBean benzoate(Map<String, Object> conversion) {
    InstallInfoBean info = new InstallInfoBean();
    info.setInfoSource("af");
    info.setUtmSource(value(conversion, "media_source"));
    info.setUtmMediaSource(value(conversion, "media_source"));
    info.setUtmCampaign(value(conversion, "campaign_id"));
    info.setUtmCampaignName(value(conversion, "campaign"));
    info.setUtmMedium(value(conversion, "af_adset_id"));
    info.setUtmMediumName(value(conversion, "af_adset"));
    info.setUtmCreativeId(value(conversion, "af_ad_id"));
    info.setUtmCreativeName(value(conversion, "af_ad"));
    info.setUtmContent(value(conversion, "af_channel"));
    info.setUtmCountry(value(conversion, "country_code"));
    info.setCpiCost(value(conversion, "cost_cents_USD"));
    return info;
  }

  /**
   * A missing key or null value gives "", and anything else gives its String.valueOf. For example,
   * an Integer 1250 under cost_cents_USD becomes "1250".
   */
  static String value(Map<String, Object> conversion, String key) {
    Object value = conversion.get(key);
    return value == null ? "" : String.valueOf(value);
  }

  /**
   * The match ignores case, so "googleadwords_int" matches "GoogleAdwords_INT". An absent source
   * reads as "" and matches no non-empty candidate.
   */
  static boolean fromSource(Map<String, Object> conversion, String... sources) {
    String source = value(conversion, "media_source");
    for (String candidate : sources) {
      if (candidate.equalsIgnoreCase(source)) {
        return true;
      }
    }
    return false;
  }
}

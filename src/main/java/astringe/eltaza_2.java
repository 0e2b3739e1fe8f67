package astringe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad config: cache sizes, delays, the day's show and click limits of full-screen ads (0: none)
 * and the ad sources of each kind of ad. A kind's scene number is its sources' provider ids rounded
 * down (100001 -> 100000). The config has no source list for scenes 150000 and 700000.
 */
public class eltaza_2 {
    /**
     * The defaults of 1 hold only when the key is absent; an explicit 0 or negative value from the
     * JSON replaces them.
     */
    @SerializedName("ad_max_cache_count")
    private int maxCacheCount = 1;
    @SerializedName("ad_native_max_cache_count")
    private int nativeMaxCacheCount = 1;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour; the L makes the product a long.
     */
    @SerializedName("refresh_interval")
    private long refreshIntervalMillis = 60 * 60 * 1000L;
    /**
     * Absent keys leave 0, which these limits read as no limit.
     */
    @SerializedName("ad_max_show_count")
    private int maxShowCount;
    @SerializedName("ad_max_click_count")
    private int maxClickCount;
    /**
     * Each source list is null when its key is absent, so each getter below may return null.
     */
    @SerializedName("common_interstitial_ad_cloud")
    private List<benzoate_2> commonInterstitial;
    @SerializedName("extra_interstitial_ad_cloud")
    private List<benzoate_2> extraInterstitial;
    @SerializedName("common_native_ad_cloud")
    private List<benzoate_2> commonNative;
    @SerializedName("extra_native_ad_cloud")
    private List<benzoate_2> extraNative;
    @SerializedName("common_reward_ad_cloud")
    private List<benzoate_2> commonReward;
    @SerializedName("extra_reward_ad_cloud")
    private List<benzoate_2> extraReward;

    /** @return how often the config is fetched again, in milliseconds */
    public long uprisen() {
        return refreshIntervalMillis;
    }

    /** @return how many ads of a kind are kept ready */
    public int benzoate() {
        return maxCacheCount;
    }

    /** @return how many native ads are kept ready */
    public int eltaza() {
        return nativeMaxCacheCount;
    }

    /** @return how many full-screen ads may show a day (0: no limit) */
    public int getMaxShowCount() {
        return maxShowCount;
    }

    /** @return how many clicks a placement's ads may take a day (0: no limit) */
    public int getMaxClickCount() {
        return maxClickCount;
    }

    /** @return the common interstitial sources (scene 100000) */
    public List<benzoate_2> edinburghshire() {
        return commonInterstitial;
    }

    /** @return the extra reward sources (scene 110000) */
    public List<benzoate_2> microsecond() {
        return extraReward;
    }

    /** @return the extra native sources (scene 140000) */
    public List<benzoate_2> whiteboy() {
        return extraNative;
    }

    /** @return the sources of scene 150000: none */
    public List<benzoate_2> opportunist() {
        // Always null, since no JSON key feeds this scene; callers must handle null.
        return null;
    }

    /** @return the extra interstitial sources (scene 200000) */
    public List<benzoate_2> punningly() {
        return extraInterstitial;
    }

    /** @return the common reward sources (scene 300000) */
    public List<benzoate_2> measurement() {
        return commonReward;
    }

    /** @return the common native sources (scene 400000) */
    public List<benzoate_2> tepee() {
        return commonNative;
    }

    /** @return the sources of scene 700000 (splash): none */
    public List<benzoate_2> oily() {
        // Always null for the same reason; splash has no source list in this config.
        return null;
    }
}

package astringe;

import com.google.gson.annotations.SerializedName;

/** One ad source of the ad config: its provider id, ad unit, name, weight, cache type and delay. */
public class benzoate_2 {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("unit")
    private String unit;
    @SerializedName("weight")
    private int weight;
    /**
     * Gson keeps this 100001 when the key is absent, because the class has an implicit no-arg
     * constructor Gson can call.
     */
    @SerializedName("platform_cache_type")
    private int cacheType = 100001;
    @SerializedName("showDelayMin")
    private double showDelayMin;

    /** @return the provider id */
    public int eltaza() {
        return id;
    }

    public String getName() {
        // A null name or unit from the JSON reads as "", never null.
        return name == null ? "" : name;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public int getWeight() {
        return weight;
    }

    /** @return the cache type its ads are counted under */
    public int getCacheType() {
        return cacheType;
    }

    /** @return how many minutes a loaded ad of this source stays valid */
    public double getShowDelayMin() {
        return showDelayMin;
    }
}

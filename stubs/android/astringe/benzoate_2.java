/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package astringe;

import com.google.gson.annotations.SerializedName;

/** One ad source of the ad config: its provider id, ad unit, name and weight. */
public class benzoate_2 {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("unit")
    private String unit;
    @SerializedName("weight")
    private int weight;

    /** @return the provider id */
    public int eltaza() {
        return id;
    }
}

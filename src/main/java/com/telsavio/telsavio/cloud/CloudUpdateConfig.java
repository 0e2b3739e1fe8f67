/*
 * Gson maps the JSON key cloud_update_delay to a long field, and the getter replaces an absent or
 * zero value with 3,600,000.
 */
package com.telsavio.telsavio.cloud;

import astringe.edinburghshire_2;

import com.google.gson.annotations.SerializedName;

public class CloudUpdateConfig extends edinburghshire_2 {
    @SerializedName("cloud_update_delay")
    private long cloudUpdateDelay;

    public long getCloudUpdateDelay() {
        // The default is written back into the field, so a stored 0 cannot survive a read.
        // Negative values pass through unchanged.
        if (cloudUpdateDelay == 0) {
            cloudUpdateDelay = 1000*60*60;
        }
        return cloudUpdateDelay;
    }

    public void setCloudUpdateDelay(long cloudUpdateDelay) {
        this.cloudUpdateDelay = cloudUpdateDelay;
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): its own house ads, of which no server hands any out here. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.util.List;

/** The house ads one platform shows. */
public class TelsavioSenseConfigBean {
    private int platformId;
    private List<TelsaVioPlatformConfig> platformConfigs;

    public int getPlatformId() {
        return platformId;
    }

    public List<TelsaVioPlatformConfig> getPlafromConfigs() {
        return platformConfigs;
    }
}

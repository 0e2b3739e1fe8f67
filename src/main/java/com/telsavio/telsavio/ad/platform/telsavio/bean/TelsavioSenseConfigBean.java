/*
 * Pairs a platform id with its house-ad entries, each an ad id with a weight; its fields have
 * getters only.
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

/*
 * Serializable carrier for a house ad and the ids of the platform and cached ad it came from. It
 * is filled through its setters and read back after travelling as an intent extra.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/** A house ad handed to the full-screen ad screen, with the platform and cached ad it came from. */
public class TelsaVioSplashPushBean implements Serializable {
    /**
     * When this is null, the full-screen house-ad screen finishes at once without showing
     * anything.
     */
    private TelsaVioPushBean telsaVioPushBean;
    private int platformType;
    private int platformId;
    /**
     * The screen passes this id as the ad id in its listener calls and in the click's referrer
     * query.
     */
    private String adCacheId;

    public TelsaVioPushBean getTelsaVioPushBean() {
        return telsaVioPushBean;
    }

    public void setTelsaVioPushBean(TelsaVioPushBean telsaVioPushBean) {
        this.telsaVioPushBean = telsaVioPushBean;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }
}

package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/** One house ad: the app it promotes, its logo, where a click leads and how. */
public class TelsaVioPushBean implements Serializable {
    /**
     * Serializable so it can travel in an Intent extra inside TelsaVioSplashPushBean.
     */
    private String cid;
    private String pkg;
    private String logoUrl;
    private String landingUrl;
    private int pushType;
    /**
     * 1 unless set. setWeight overrides it.
     */
    private int weight = 1;
    private int platformType;

    /** @return the ad's id */
    public String getCid() {
        return cid;
    }

    /** @return the package of the app it promotes */
    public String getPkg() {
        return pkg;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    /** @return how a click opens the landing page (TelsaVioConstants.PUSH_TYPE_*) */
    public int getPushType() {
        return pushType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getPlatformType() {
        return platformType;
    }

    /**
     * The ad screen reports this as the ad type when the ad is shown and when it is closed.
     */
    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}

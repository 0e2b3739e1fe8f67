package com.telsavio.telsavio.ad.platform.telsavio.bean;

/** A house ad a platform shows, with its weight there. */
public class TelsaVioPlatformConfig {
    private String adId;
    /**
     * 1 unless the config sets another value.
     */
    private int weight = 1;

    /** @return the house ad's id (TelsaVioPushBean.getCid) */
    public String getAdId() {
        return adId;
    }

    public int getWeight() {
        return weight;
    }
}

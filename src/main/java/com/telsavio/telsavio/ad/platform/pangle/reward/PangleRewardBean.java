/*
 * Reward ad bean that keeps a loaded ad object with its source, placement and load time. It
 * reports itself available while that object is set and no older than the cloud refresh interval,
 * so setData must run before isAvailable can return true.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.ad.platform.admob.reward.reward.uprisen_2;

import pyroelectricity.edinburghshire_2;

public class PangleRewardBean extends com.telsavio.telsavio.ad.bean.AdBean<edinburghshire_2, Object> {
    private boolean rewarded = false;

    private void connection(Context context, String adId, edinburghshire_2 rewardedListener) {
        if (context instanceof Activity) {
        }
    }

    @Override
    public void release(Context context, boolean closeAll) {
        super.release(context, closeAll);
        uprisen_2.punningly(getAdSource(), cacheKey);
    }

    @Override
    public void load(Context context, String adId, edinburghshire_2 rewardedListener) {
        connection(context, adId, rewardedListener);
    }

    @Override
    public void setData(Object value, String platformId, String adId, int platformTypeCode) {
        this.adSource = platformId;
        this.placementId = adId;
        setStatus(platformTypeCode);
        // Each call restarts the age clock that isAvailable measures against.
        this.loadTime = System.currentTimeMillis();
        this.adData = value;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (this.adData == null) {
            return false;
        }
        // The bound is inclusive: with a 30-minute refresh interval, a bean loaded exactly 30
        // minutes ago still counts as available, but one loaded 31 minutes ago does not.
        return (System.currentTimeMillis() - this.loadTime) <= (com.telsavio.telsavio.cloud.CloudConfigManager.getInstance().getRefreshIntervalMillis());
    }
}

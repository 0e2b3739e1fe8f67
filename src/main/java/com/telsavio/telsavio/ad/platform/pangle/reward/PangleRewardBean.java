package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.ad.platform.admob.reward.reward.uprisen_2;

import pyroelectricity.edinburghshire_2;

/**
 * Reward bean for this platform; the loaded ad object is kept together with the time it was
 * stored.
 */
public class PangleRewardBean extends com.telsavio.telsavio.ad.bean.benzoate_2<edinburghshire_2, Object> {
    private boolean rewarded = false;

    private void connection(Context context, String adId, edinburghshire_2 rewardedListener) {
        if (context instanceof Activity) {
        }
    }

    @Override
    public void dago(Context context, boolean closeAll) {
        super.dago(context, closeAll);
        // Runs after the parent's handling so the reward flag is passed on once the base cleanup
        // is done.
        uprisen_2.punningly(contrapuntal(), spiritual);
    }

    @Override
    public void apocrine(Context context, String adId, edinburghshire_2 rewardedListener) {
        connection(context, adId, rewardedListener);
    }

    @Override
    public void horsefeathers(Object value, String platformId, String adId, int platformTypeCode) {
        this.uncage = platformId;
        this.gospeller = adId;
        this.evaporimeter = platformTypeCode;
        this.apodous = System.currentTimeMillis();
        this.shoulda = value;
    }

    @Override
    public boolean mesoglea(Context context) {
        if (this.shoulda == null) {
            return false;
        }
        return (System.currentTimeMillis() - this.apodous) <= (com.telsavio.telsavio.cloud.benzoate_2.tepee().edinburghshire());
    }
}

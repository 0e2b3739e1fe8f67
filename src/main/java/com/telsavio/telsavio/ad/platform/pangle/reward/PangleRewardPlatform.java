/*
 * Reward platform that sends load requests through an inner helper, using edinburghshire() as the
 * ad id. It turns a non-null loaded object into a PangleRewardBean, fills it from the platform's
 * own getters and hands it to the creator.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PangleRewardPlatform extends com.telsavio.telsavio.ad.platform.benzoate_2 {

    private final PangleRewardRequestHelper helper = new PangleRewardRequestHelper();

    @Override
    public void eltaza(
            final @NonNull Context context, final pyroelectricity.benzoate_2 creator, final String placementId) {
        helper.load(context, edinburghshire(), placementId, creator);
    }

    @Override
    public String edinburghshire() {
        return benzoate;
    }

    @Override
    public String tepee() {
        return eltaza;
    }

    private void createBean(@NonNull Context context,
                            Object value, String platformId, String adId, pyroelectricity.benzoate_2 creator) {
        if (value == null) {
            return;
        }
        final PangleRewardBean bean = new PangleRewardBean();
        // setData receives tepee() as the placement, not the adId argument; the request's adId is
        // kept only as the cache key below.
        bean.setData(value, edinburghshire(), tepee(), uprisen());
        bean.setPriority(whiteboy());
        bean.setCacheKey(adId);
        bean.setExpireMinutes(oily());
        bean.setPlatformId(contrapuntal());
        // With a null creator, the filled bean is left unreferenced.
        if (creator != null) {
            creator.contrapuntal(context, bean, tepee(), uprisen());
        }
    }

    private class PangleRewardRequestHelper {

        private void load(Context context, String adId, String placement, @NonNull pyroelectricity.benzoate_2 creator) {
            // An empty ad id ends the request with no callback to the creator.
            if (TextUtils.isEmpty(adId)) {
                return;
            }
        }
    }
}

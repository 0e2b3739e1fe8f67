/*
 * Base class for the push ad platforms. eltaza starts one load at a time through a TelsaVioLoader,
 * with contrapuntal() as the platform id and edinburghshire() as the sign. On success,
 * onBeanLoaded wraps the chosen push bean in a welvavel.SplashAdObject, preloads its logo and
 * hands it to the creator.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;
import com.telsavio.telsavio.util.tepee_2;

public abstract class TelsaVioPushPlatform extends com.telsavio.telsavio.ad.platform.benzoate_2 {

    private TelsaVioPlatformRequestHelper requestHelper = new TelsaVioPlatformRequestHelper();
    private TelsaVioLoader loader;
    private boolean loading;

    TelsaVioPushPlatform() {
    }

    @Override
    public void eltaza(@NonNull Context context, pyroelectricity.benzoate_2 creator, String placement) {
        // loading is cleared only by the loader's success or failure callback, so a second call
        // before then is ignored.
        if (loading) {
            return;
        }
        loading = true;
        requestHelper.load(context, contrapuntal(), edinburghshire(), creator);
    }

    protected void onBeanLoaded(@NonNull Context context, TelsaVioPushBean bean, pyroelectricity.benzoate_2 creator) {
        if (bean == null) {
            return;
        }
        welvavel.SplashAdObject telsavioIconBean = new welvavel.SplashAdObject();
        telsavioIconBean.setData(bean, edinburghshire(), tepee(), uprisen());
        telsavioIconBean.setPriority(whiteboy());
        telsavioIconBean.setExpireMinutes(oily());
        telsavioIconBean.setPlatformId(contrapuntal());
        tepee_2.mismanagement(context, bean.getLogoUrl(), true);
        if (creator != null) {
            creator.contrapuntal(context, telsavioIconBean, tepee(), uprisen());
        }
    }

    private class TelsaVioPlatformRequestHelper {

        private void load(@NonNull final Context context, final int platformId, String sign, @NonNull final pyroelectricity.benzoate_2 loadListener) {
            if (TextUtils.isEmpty(sign)) {
                return;
            }
            // One loader is kept per platform instance and reused. Each request replaces its
            // listener, so callbacks close over the latest context and creator.
            if (loader == null) {
                loader = new TelsaVioLoader();
            }
            loader.setLoadListener(new TelsaVioLoadListener() {
                @Override
                public void onLoad(TelsaVioPushBean pushBean) {
                    // The flag is cleared before onBeanLoaded, so a new request may start from
                    // inside the creator callback.
                    loading = false;
                    onBeanLoaded(context, pushBean, loadListener);
                }

                @Override
                public void onLoadFailed() {
                    loading = false;
                }
            });
            loader.load(context, platformId);
        }
    }
}

/*
 * Ad object built around a push bean. setData stores the bean with a fresh random cache key,
 * source id, placement tag, status and load time; load delegates to launch, which wraps the bean
 * in a splash bean carrying platform type, platform id and cache key and starts the ad activity.
 * render draws the ad into a container instead, and isAvailable also requires data to be set.
 */
package welvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.punningly_2;
import com.telsavio.telsavio.ad.platform.telsavio.whiteboy_2;
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity;

import java.util.UUID;

import pyroelectricity.contrapuntal_2;

/**
 * Ad object that holds a TelsaVioPushBean and shows it full-screen in TelsaVioAdActivity.
 */
public class SplashAdObject extends INativeAdObject<TelsaVioPushBean> {
    @Override
    public void setData(TelsaVioPushBean pushBean, String id, String tag, int type) {
        // A new random UUID on every call, so each data set gets its own cache key, which launch
        // passes on with the splash bean.
        cacheKey = UUID.randomUUID().toString();
        this.adData = pushBean;
        this.adSource = id;
        this.placementId = tag;
        // The type argument is stored as the status, which launch later writes as the platform
        // type on both beans.
        setStatus(type);
        loadTime = System.currentTimeMillis();
    }

    @Override
    public void load(Context context, String placement, contrapuntal_2 listener) {
        launch(context, listener, placement);
    }


    public TelsaVioPushBean getPushBean() {
        if (adData == null) {
            return null;
        } else {
            return (TelsaVioPushBean) adData;
        }
    }

    public void launch(@NonNull Context context, contrapuntal_2 listener, String placement) {
        try {
            // The listener is handed over before the null check, so this call happens even when no
            // bean is stored and nothing launches.
            punningly_2.contrapuntal().microsecond(listener);
            TelsaVioPushBean pushBean = getPushBean();
            if (pushBean == null) {
                return;
            }
            TelsaVioSplashPushBean splashPushBean = new TelsaVioSplashPushBean();
            pushBean.setPlatformType(getStatus());
            splashPushBean.setTelsaVioPushBean(pushBean);

            splashPushBean.setPlatformType(getStatus());
            splashPushBean.setPlatformId(getPlatformId());
            splashPushBean.setAdCacheId(getCacheKey());


            Intent intent = new Intent(context, TelsaVioAdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(com.telsavio.telsavio.ad.platform.telsavio.contrapuntal_2.clutch, splashPushBean);
            // The new-task flag lets this start from a non-activity context such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        if (!super.isAvailable(context)) {
            return false;
        }
        return adData != null;
    }


    @Override
    public void render(Context context, String placement, ViewGroup container,
                         contrapuntal_2 listener) {
        new whiteboy_2(this).edinburghshire(container, listener, placement);
    }

    @Override
    public void renderWithLayout(@NonNull Context context, String placement, ViewGroup container, int index,
                         contrapuntal_2 listener) {
        // The index argument is ignored; this renders exactly as render does.
        render(context, placement, container, listener);
    }
}

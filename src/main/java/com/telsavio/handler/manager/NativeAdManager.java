/*
 * Supplies a shared native ad manager on eltaza_2 with code 130000, whose single provider code
 * 130001 maps to TelsaVioNativePlatform. showNativeAd takes an ad from the base class and renders
 * it into the given container. Half a second later it calls opportunist on the same context.
 * Unlike the private constructors elsewhere in this package, this constructor is public, and
 * getInstance is not synchronized.
 */
package com.telsavio.handler.manager;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.manager.eltaza_2;
import com.telsavio.telsavio.cloud.CloudConfigManager;

import java.util.List;

/**
 * description: 原生广告管理者
 * <p>
 */
public class NativeAdManager extends eltaza_2 {
    private static NativeAdManager instance;

    public NativeAdManager() {
        super(130000);
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }


    @Override
    public com.telsavio.telsavio.ad.platform.benzoate_2 clutch(astringe.benzoate_2 providerBean) {
        com.telsavio.telsavio.ad.platform.benzoate_2 ad;
        switch (providerBean.eltaza()) {
            case 130001:
                ad = new com.telsavio.telsavio.ad.platform.telsavio.TelsaVioNativePlatform();
                break;
            default:
                ad = null;
                break;
        }

        if (ad != null) {
            ad = dago(ad, providerBean);
        }
        return ad;
    }

    @Override
    public int punningly() {
        // Reads the cloud config without a null check, so the config must already be loaded when
        // this is called.
        return CloudConfigManager.getInstance().getConfig().eltaza();
    }

    @Override
    public List<astringe.benzoate_2> whiteboy(int adScene) {
        CloudConfigManager.getInstance().getConfig();
        // Returns null for every scene.
        return null;
    }


    public void showNativeAd(final Context context,
                             String adp,
                             ViewGroup cl,
                             pyroelectricity.contrapuntal_2 contrapuntal2) {
        // The cast expects the base class to hand back an INativeAdObject. A null result means no
        // ad is ready, and rendering is skipped.
        INativeAdObject ad = (INativeAdObject) edinburghshire(context);
        if (ad != null) {
            ad.render(context, adp, cl, contrapuntal2);
        }
        // This runs whether or not an ad was rendered. new Handler() binds to the calling thread's
        // looper, so showNativeAd must be called on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                opportunist(context);
            }
        }, 500);
    }

}

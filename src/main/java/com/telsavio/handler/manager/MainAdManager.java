/*
 * Supplies a shared ad manager built on eltaza_2 with the code 900000. It turns provider entries
 * into ad platform objects and picks each ad scene's provider list from the cloud config. clutch
 * maps a provider's code to one of three platform classes and passes the result through dago.
 * whiteboy returns null while getConfig() is null.
 */
package com.telsavio.handler.manager;

import android.content.Context;

import com.telsavio.telsavio.ad.manager.eltaza_2;
import com.telsavio.telsavio.cloud.CloudConfigManager;

import java.util.List;

public class MainAdManager extends eltaza_2 {
    private static MainAdManager instance;

    private MainAdManager() {
        // The provider codes matched in clutch, 900001, 900003 and 900005, sit just above this
        // value.
        super(900000);
    }


    public static synchronized MainAdManager getInstance() {
        if (instance == null) {
            instance = new MainAdManager();
        }
        return instance;
    }

    @Override
    public com.telsavio.telsavio.ad.platform.benzoate_2 clutch(astringe.benzoate_2 providerBean) {
        com.telsavio.telsavio.ad.platform.benzoate_2 ad;
        // Any other code, for example 900002, leaves ad null, so dago is skipped and null is
        // returned.
        switch (providerBean.eltaza()) {
            case 900001:
                ad = new com.telsavio.telsavio.ad.platform.admob.interstitial.punningly_2();
                break;
            case 900003:
                ad = new com.telsavio.telsavio.ad.platform.admob.nativead.edinburghshire_2();
                break;
            case 900005:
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
    public List<astringe.benzoate_2> whiteboy(int adScene) {
        List<astringe.benzoate_2> adData = null;
        // Checked first so that the switch below does not read from a missing config.
        if (CloudConfigManager.getInstance().getConfig() == null) {
            return null;
        }
        // Only scenes 100000, 200000, 300000, 400000 and 700000 select a list; any other scene
        // falls through to the default and returns null.
        switch (adScene) {
            case 100000:
                adData = CloudConfigManager.getInstance().getConfig().edinburghshire();
                break;
            case 200000:
                adData = CloudConfigManager.getInstance().getConfig().punningly();
                break;
            case 300000:
                adData = CloudConfigManager.getInstance().getConfig().measurement();
                break;
            case 400000:
                adData = CloudConfigManager.getInstance().getConfig().tepee();
                break;
            case 700000:
                adData = CloudConfigManager.getInstance().getConfig().oily();
                break;
            default:
                break;
        }
        return adData;
    }

    @Override
    public void opportunist(Context context) {
        super.opportunist(context);

    }

}

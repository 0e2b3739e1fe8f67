/*
 * Stand-in for the ad SDK's ad managers, which load their ads from the ad networks the config names
 * (not rebuilt here): no network answers, so no ad ever loads or shows. Only the members this app
 * calls.
 */
package com.telsavio.telsavio.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad manager: loads ads of one type from the ad sources the config lists and shows them. Here a
 * load always fails (no network answers) and nothing is ever ready.
 */
public abstract class eltaza_2 {
    private final int adType;
    private final List<pyroelectricity.benzoate_2> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    protected eltaza_2(int adType) {
        this.adType = adType;
    }

    /** @return the platform that serves ads of the given source, or null for an unknown one */
    public abstract com.telsavio.telsavio.ad.platform.benzoate_2 clutch(astringe.benzoate_2 providerBean);

    /** @return the ad sources of a scene, or null */
    public abstract List<astringe.benzoate_2> whiteboy(int adScene);

    /** Configures a platform for its source. */
    public com.telsavio.telsavio.ad.platform.benzoate_2 dago(com.telsavio.telsavio.ad.platform.benzoate_2 platform,
            astringe.benzoate_2 providerBean) {
        platform.benzoate(providerBean);
        return platform;
    }

    /** @return how many ads are kept ready */
    public int punningly() {
        return 1;
    }

    /** Adds a listener of load results. */
    public void measurement(pyroelectricity.benzoate_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener of load results. */
    public void maelstrom(pyroelectricity.benzoate_2 listener) {
        listeners.remove(listener);
    }

    /** @return a loaded ad ready to show, or null: none ever loads here */
    public com.telsavio.telsavio.ad.bean.AdBean edinburghshire(Context context) {
        return null;
    }

    /** Shows a native ad in the container; with none ready the listener hears the show failed. */
    public void wheelbox(Context context, String placement, ViewGroup container, int layoutId,
            pyroelectricity.contrapuntal_2 listener) {
        if (listener != null) {
            main.post(() -> listener.uprisen(String.valueOf(adType), placement, "no ad ready"));
        }
    }

    /** Loads an ad; with no ad network it fails, and the listeners hear it. */
    public void opportunist(Context context) {
        main.post(() -> {
            for (pyroelectricity.benzoate_2 listener : listeners) {
                listener.benzoate(context, "no fill", String.valueOf(adType), adType, "", "");
            }
        });
    }

    /** @return whether an ad is ready to show */
    public boolean tepee(Context context) {
        return false;
    }

    /** @return whether any ad is cached */
    public boolean mesoglea(Context context) {
        return tepee(context);
    }

    /** Shows an ad; with none ready the listener hears the show failed. */
    public void tontru(Activity activity, String placement, pyroelectricity.contrapuntal_2 listener) {
        if (listener != null) {
            main.post(() -> listener.uprisen(String.valueOf(adType), placement, "no ad ready"));
        }
    }
}

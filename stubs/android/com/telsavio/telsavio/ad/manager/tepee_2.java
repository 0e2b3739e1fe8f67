/*
 * Stand-in for the ad SDK's ad managers, which load their ads from the ad networks the config names
 * (not rebuilt here): no network answers, so no ad ever loads or shows. Only the members this app
 * calls.
 */
package com.telsavio.telsavio.ad.manager;

import java.util.List;

/** The manager of app-open interstitials (ad type 100000); no ad source serves them here. */
public class tepee_2 extends eltaza_2 {
    public tepee_2() {
        super(100000);
    }

    @Override
    public com.telsavio.telsavio.ad.platform.benzoate_2 clutch(astringe.benzoate_2 providerBean) {
        return null;
    }

    @Override
    public List<astringe.benzoate_2> whiteboy(int adScene) {
        return null;
    }
}

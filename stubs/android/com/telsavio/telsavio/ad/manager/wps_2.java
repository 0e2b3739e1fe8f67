/*
 * Stand-in for the ad SDK's ad managers, which load their ads from the ad networks the config names
 * (not rebuilt here): no network answers, so no ad ever loads or shows. Only the members this app
 * calls.
 */
package com.telsavio.telsavio.ad.manager;

import java.util.List;

/** The manager of rewarded ads (ad type 300000); no ad source serves them here. */
public class wps_2 extends eltaza_2 {
    public wps_2() {
        super(300000);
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

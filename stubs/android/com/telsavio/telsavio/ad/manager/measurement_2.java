/*
 * Stand-in for the ad SDK's ad managers, which load their ads from the ad networks the config names
 * (not rebuilt here): no network answers, so no ad ever loads or shows. Only the members this app
 * calls.
 */
package com.telsavio.telsavio.ad.manager;

import java.util.List;

/** The manager of the extra rewarded ads (ad type 110000); no ad source serves them here. */
public class measurement_2 extends eltaza_2 {
    private static final measurement_2 INSTANCE = new measurement_2();

    private measurement_2() {
        super(110000);
    }

    public static measurement_2 mesoglea() {
        return INSTANCE;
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

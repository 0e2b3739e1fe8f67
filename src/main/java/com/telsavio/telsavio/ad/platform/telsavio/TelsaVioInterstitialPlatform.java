/*
 * Push platform variant returning the inherited benzoate and eltaza fields from its two accessors.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class TelsaVioInterstitialPlatform extends TelsaVioPushPlatform {
    @Override
    public String edinburghshire() {
        return benzoate;
    }

    @Override
    public String tepee() {
        return eltaza;
    }
}

package com.telsavio.telsavio.ad.platform.telsavio;

/**
 * Native variant of the push platform.
 */
public class TelsaVioNativePlatform extends TelsaVioPushPlatform {
    @Override
    public String edinburghshire() {
        return benzoate;
    }

    @Override
    public String tepee() {
        return eltaza;
    }
}

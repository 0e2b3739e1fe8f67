package com.qualeren.ai.base.cloud;

/**
 * The cloud on/off switch (from the business config, off until the server turns it on): while on,
 * the hot-start and close-purchase ads show and the purchase page's close icon waits.
 */
public final class eltaza_2 {
    public static final eltaza_2 benzoate = new eltaza_2();

    private eltaza_2() {
    }

    /** @return whether the switch is on */
    public boolean benzoate() {
        // The switch is asked for on every call and never kept here, so a newly fetched switch
        // applies at once.
        return CloudConfigManager.INSTANCE.isSwitchOn();
    }
}

/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served by Maven
 * Central here): initialising succeeds at once with no ad network behind it. Only the members this
 * app calls.
 */
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    /**
     * Always empty in this stub.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}

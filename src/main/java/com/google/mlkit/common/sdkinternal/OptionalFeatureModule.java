/*
 * Reports a fixed set of features as the optional features of a module API.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class OptionalFeatureModule implements OptionalModuleApi {
    public final Feature[] features;

    public OptionalFeatureModule(Feature[] featureArr) {
        // The array is kept as passed, so later changes to it by the caller show up in
        // getOptionalFeatures().
        this.features = featureArr;
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        Feature[] features = this.features;
        // Reads OptionalModuleUtils' features; the value itself is not used
        Feature[] unusedFeatures = OptionalModuleUtils.EMPTY_FEATURES;
        return features;
    }
}

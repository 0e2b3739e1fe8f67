/*
 * Marker annotation kept in class files but not visible through reflection at run time.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepForSdk
@Retention(RetentionPolicy.CLASS)
public @interface KeepForSdkMarker {
}

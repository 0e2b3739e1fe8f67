/*
 * Empty final class with no members.
 */
package com.google.mlkit.common.sdkinternal;

public final class SdkInternalUtils {
}

/*
 * Stand-in for Mintegral's SDK factory (the Mintegral SDK is not served by Maven Central here):
 * one SDK object that keeps the do-not-track flag the app sets, with no ad network behind it.
 * Only the members this app calls.
 */
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}

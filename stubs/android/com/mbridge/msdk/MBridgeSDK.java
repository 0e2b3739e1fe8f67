/*
 * Stand-in for Mintegral's SDK object (the Mintegral SDK is not served by Maven Central here): it
 * keeps the do-not-track flag. Only the members this app calls.
 */
package com.mbridge.msdk;

public class MBridgeSDK {
    private boolean doNotTrack;

    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }
}

/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served by Maven
 * Central here): an ad's event listener; with no ad network behind it no event ever comes. Only the
 * members this app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was clicked. */
    public void onAdClicked() {
    }
}

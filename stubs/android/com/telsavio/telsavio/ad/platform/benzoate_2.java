/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.ad.platform;

/** An ad platform serving one ad source. */
public abstract class benzoate_2 {
    protected astringe.benzoate_2 source;

    /** Sets the source this platform serves. */
    public void benzoate(astringe.benzoate_2 source) {
        this.source = source;
    }
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.task;

/** Hears the answer of an ad-server request. */
public interface eltaza_2<T> {
    void benzoate(whiteboy_2<T> response);
}

/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.task;

/** A callback of the ad SDK with the values it reports. */
public interface contrapuntal_2<T> {
    @SuppressWarnings("unchecked")
    void benzoate(T... values);
}

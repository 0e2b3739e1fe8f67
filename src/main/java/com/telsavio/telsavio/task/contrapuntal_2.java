package com.telsavio.telsavio.task;

/** A callback of the ad SDK with the values it reports. */
public interface contrapuntal_2<T> {
    /**
     * Generic varargs raise an unchecked heap-pollution warning, which is silenced here.
     */
    @SuppressWarnings("unchecked")
    void benzoate(T... values);
}

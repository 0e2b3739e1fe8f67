package com.telsavio.telsavio.cache.storage;

/**
 * the type of storage
 * <p>
 * file -file storage
 * sp -SharedPreferences
 */
public class StorageType {

    /**
     * Storage type names; SP means SharedPreferences.
     */
    public static final String FILE = "file";
    public static final String SP = "sp";
}

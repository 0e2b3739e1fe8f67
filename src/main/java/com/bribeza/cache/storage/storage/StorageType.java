/*
 * Declares two string constants, SP and FILE, for naming a storage type.
 */
package com.bribeza.cache.storage.storage;

public class StorageType {
  public static final String SP = "sp";
  public static final String FILE = "file";
}

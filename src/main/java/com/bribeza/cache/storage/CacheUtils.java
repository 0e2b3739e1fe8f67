/*
 * Holds a class with no members; the private constructor blocks instances.
 */
package com.bribeza.cache.storage;

public final class CacheUtils {
  private CacheUtils() {
  }
}

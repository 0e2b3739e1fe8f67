/*
 * Declares an empty class with no members.
 */
package com.bribeza.cache.storage;

public class CacheStorage {
}

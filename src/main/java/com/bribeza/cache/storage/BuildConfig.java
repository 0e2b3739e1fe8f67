package com.bribeza.cache.storage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bribeza.cache.storage";
  public static final String BUILD_TYPE = "release";
}

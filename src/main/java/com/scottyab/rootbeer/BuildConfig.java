package com.scottyab.rootbeer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.scottyab.rootbeer";
  public static final String BUILD_TYPE = "release";
}

package com.qualeren.ai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qualeren.art.ai";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.18";
  public static final String BUILD_ID = "1703254245";
  public static final String LIBRARY_PACKAGE_NAME = "com.qualeren.art.ai";
  public static final int VERSION_CODE = 1118;
  public static final String FLAVOR = "gp";
}

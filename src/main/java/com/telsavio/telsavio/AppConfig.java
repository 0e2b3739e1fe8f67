/*
 * Holds compile-time build constants for a release, non-debug build of the gp flavor and its
 * default server host.
 */
package com.telsavio.telsavio;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telsavio.telsavio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final String SERVER_HOST = "test.telsavio";
}

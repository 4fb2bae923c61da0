package com.norbera.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.norbera.home";
  public static final String LIBRARY_PACKAGE_NAME = "com.norbera.home";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final String APP_HOST = "https://app-host.example";
  // Field from build type: release
  public static final String APP_SHOP_HOST = "https://web-shop.example/calorie-app";
}

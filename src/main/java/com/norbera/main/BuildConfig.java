package com.norbera.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.norbera.main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_HOST = "https://api.vendor.example";
  public static final String APP_SHOP_HOST = "https://web.vendor.example/calorie-app";
  public static final String LIBRARY_PACKAGE_NAME = "com.norbera.main";
}

package com.norbera.device;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norbera.device";
  @Deprecated
  public static final String APPLICATION_ID = "com.norbera.device";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_HOST = "https://api.example";
  public static final String APP_SHOP_HOST = "https://shop.example/calorie-app";
}

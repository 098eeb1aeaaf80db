package com.dalverix.android.search;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sg";
  public static final String HTTP_HOST_RELEASE = "https://release.trading.example:45002/api/";
  public static final String HTTP_HOST_UAT = "https://uat.trading.example:9018/api/";
  public static final String HTTP_HOST_DEBUG = "http://192.168.20.142:5001/api/";
  public static final String FLAVOR_APP_ID = "com.example.trader.sg";
  public static final String LIBRARY_PACKAGE_NAME = "com.dalverix.android.search";
  public static final boolean IS_GOOGLE_PLAY = false;
  public static final String MC_HTTP_HOST_RELEASE = "http://203.0.113.10:8866/";
  public static final String MC_HTTP_HOST_DEBUG = "http://203.0.113.10:8866/";
}

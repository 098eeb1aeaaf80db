package com.dalverix.android.backdoor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalverix.android.backdoor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sg";
  public static final String FLAVOR_APP_ID = "com.drateren.newmtrader.sg";
  public static final boolean IS_GOOGLE_PLAY = false;
  public static final String HTTP_HOST_DEBUG = "http://192.168.20.142:5001/zdtd/";
  public static final String HTTP_HOST_UAT = "https://sg-mobile-service.uat-trader.example:9018/zdtd/";
  public static final String HTTP_HOST_RELEASE = "https://mobil-sg-1.trader.example:45002/zdtd/";
  public static final String MC_HTTP_HOST_DEBUG = "http://203.0.113.10:8866/";
  public static final String MC_HTTP_HOST_RELEASE = "http://203.0.113.10:8866/";
}

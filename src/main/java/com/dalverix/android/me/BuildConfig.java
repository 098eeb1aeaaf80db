package com.dalverix.android.me;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalverix.android.me";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sg";
  public static final String HTTP_HOST_RELEASE = "https://mobile-sg.broker.example:45002/zdtd/";
  public static final String HTTP_HOST_UAT = "https://uat-mobile.broker.example:9018/zdtd/";
  public static final String HTTP_HOST_DEBUG = "http://192.168.20.142:5001/zdtd/";
  public static final String MC_HTTP_HOST_RELEASE = "http://203.0.113.10:8866/";
  public static final String MC_HTTP_HOST_DEBUG = "http://203.0.113.10:8866/";
  public static final String FLAVOR_APP_ID = "com.example.mobileapp.sg";
  public static final boolean IS_GOOGLE_PLAY = Boolean.parseBoolean("false");
}

package com.drateren.newmtrader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  /**
   * The application id of the build after applicationId and applicationIdSuffix are merged.
   */
  public static final String APPLICATION_ID = "com.drateren.newmtrader.sg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sg";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.5.0";
  public static final String HTTP_HOST_DEBUG = "http://192.168.20.142:5001/zdtd/";
  public static final String HTTP_HOST_RELEASE = "https://mobile-release.broker.example:45002/zdtd/";
  public static final String HTTP_HOST_UAT = "https://uat-service.broker.example:9018/zdtd/";
  public static final String MC_HTTP_HOST_DEBUG = "http://203.0.113.10:8866/";
  public static final String MC_HTTP_HOST_RELEASE = "http://203.0.113.10:8866/";
  public static final boolean IS_GOOGLE_PLAY = false;
  public static final String FLAVOR_APP_ID = "com.drateren.newmtrader.sg";
}

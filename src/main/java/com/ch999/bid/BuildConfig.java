package com.ch999.bid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ch999.auction";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jiuji";
  public static final int VERSION_CODE = 10707;
  public static final String VERSION_NAME = "1.7.7";
}

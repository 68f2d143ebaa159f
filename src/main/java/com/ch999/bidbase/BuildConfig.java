package com.ch999.bidbase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ch999.bidbase";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jiuji";
  public static final String BASE_URL = "https://m.shop.example";
  public static final String HUISHOU_BASE_URL = "https://huishou.shop.example";
  public static final String JIUJI_BASE_URL = "https://www.shop.example";
  public static final String OAPRINT_BASE_URL = "http://oawcf2.corp.example:988";
  public static final String SCHEME_9ji = "paimai";
  public static final String COOKIE_URL = ".shop.example";
  public static final String SCHEME_JIUJI = "jiuji";
  public static final String IM_BASE_URL = "https://im.shop.example";
}

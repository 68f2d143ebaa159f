package com.gardevex.mylib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.gardevex.mylib";
    public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_DEBUG = false;
}

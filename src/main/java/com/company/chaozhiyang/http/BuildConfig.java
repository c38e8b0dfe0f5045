package com.company.chaozhiyang.http;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.company.chaozhiyang.http";
  public static final String BUILD_TYPE = "debug";
}

package com.velvenex.isquadmontanismo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvenex.isquadmontanismo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.4.2";
  public static final int VERSION_CODE = 20211006;
}

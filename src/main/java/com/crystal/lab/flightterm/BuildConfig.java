package com.crystal.lab.flightterm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.crystal.lab.flightterm";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100002;
  public static final String VERSION_NAME = "1.00.002";
}

package com.solbefen.taobuting;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solbefen.taobuting";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10133;
  public static final String VERSION_NAME = "2.1.5";
}

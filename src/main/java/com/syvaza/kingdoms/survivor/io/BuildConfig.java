package com.syvaza.kingdoms.survivor.io;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvaza.kingdoms.survivor.io";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "2.17";
}

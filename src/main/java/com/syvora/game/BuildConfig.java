package com.syvora.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final String APPLICATION_ID = "com.funqtr.brainyhat";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.0.10";
  // Field from build type: release
  public static final boolean DEBUG = false;
  // Field from build type: release
  public static final String BUILD_TYPE = "release";
}

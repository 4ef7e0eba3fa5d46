package com.obleno.core;

/**
 * Build constants of the SDK core module, in the form the build would generate them.
 * VERSION_NAME is the SDK version the SDK entry reports (sdk.entry.SdkFacade.version).
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.obleno.core";
  public static final String VERSION_NAME = "7.9.2";

  private BuildConfig() {
  }
}

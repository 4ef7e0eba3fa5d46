package com.renvolia.framework.test.ui.automation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Build constants of the UI automation module, in the form the build would generate them.
 * IS_TESTING is true when the process runs under a JUnit test runner (instrumented or Robolectric):
 * the app then leaves WebView debugging and similar developer switches alone.
 */
public final class BuildConfig {
  public static final AtomicBoolean IS_TESTING = new AtomicBoolean(isRunningUnderTest());

  private BuildConfig() {
  }

  private static boolean isRunningUnderTest() {
    try {
      Class.forName("org.junit.runner.Runner");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}

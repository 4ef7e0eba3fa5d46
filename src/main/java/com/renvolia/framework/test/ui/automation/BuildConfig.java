package com.renvolia.framework.test.ui.automation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Build constants of the UI automation module, in the form the build would generate them.
 * IS_TESTING starts false; a UI test run sets it, and the app then leaves WebView debugging alone.
 */
public final class BuildConfig {
  public static final AtomicBoolean IS_TESTING = new AtomicBoolean(false);

  private BuildConfig() {
  }
}

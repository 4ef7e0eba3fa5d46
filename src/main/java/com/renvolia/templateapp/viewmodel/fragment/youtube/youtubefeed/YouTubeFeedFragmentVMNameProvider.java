/*
 * Exposes the YouTubeFeedFragmentVM class name as a Dagger String factory; create() always returns
 * the same instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouTubeFeedFragmentVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YouTubeFeedFragmentVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(YouTubeFeedFragmentVMName.provide());
  }

  /**
   * The holder class is loaded on the first call to create(), and the JVM makes that one-time
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final YouTubeFeedFragmentVMNameProvider INSTANCE = new YouTubeFeedFragmentVMNameProvider();
  }
}

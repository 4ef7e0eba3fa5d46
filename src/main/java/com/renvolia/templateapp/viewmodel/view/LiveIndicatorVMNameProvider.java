/*
 * Exposes the LiveIndicatorVM class name as a Dagger String factory; create() hands back one
 * shared, lazily created instance.
 */
package com.renvolia.templateapp.viewmodel.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveIndicatorVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveIndicatorVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the name is null, so callers never get null.
    return Preconditions.checkNotNullFromProvides(LiveIndicatorVMName.provide());
  }

  private static final class InstanceHolder {
    private static final LiveIndicatorVMNameProvider INSTANCE = new LiveIndicatorVMNameProvider();
  }
}

/*
 * Exposes the HomeHeroVM class name as a Dagger String factory with a single shared instance.
 */
package com.renvolia.templateapp.viewmodel.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHeroVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeHeroVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null name would fail here with an exception rather than reach the caller.
    return Preconditions.checkNotNullFromProvides(HomeHeroVMName.provide());
  }

  private static final class InstanceHolder {
    private static final HomeHeroVMNameProvider INSTANCE = new HomeHeroVMNameProvider();
  }
}

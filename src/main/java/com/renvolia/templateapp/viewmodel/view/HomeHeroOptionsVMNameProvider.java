/*
 * Exposes the HomeHeroOptionsVM class name as a Dagger String factory; get() and the static
 * provide() give the same value.
 */
package com.renvolia.templateapp.viewmodel.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHeroOptionsVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeHeroOptionsVMNameProvider create() {
    // Returns one shared instance held by a lazily loaded holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeHeroOptionsVMName.provide());
  }

  private static final class InstanceHolder {
    private static final HomeHeroOptionsVMNameProvider INSTANCE = new HomeHeroOptionsVMNameProvider();
  }
}

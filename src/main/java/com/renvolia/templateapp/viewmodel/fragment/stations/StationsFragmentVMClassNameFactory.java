/*
 * Serves the StationsFragmentVM class name as an injectable String. create always hands back the
 * one holder instance, and get and provide both pass the value through Dagger's not-null check.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the StationsFragmentVM class name, the key HiltViewModelFactory looks the
 * stations page's view model up by.
 */
public final class StationsFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StationsFragmentVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StationsFragmentVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final StationsFragmentVMClassNameFactory INSTANCE = new StationsFragmentVMClassNameFactory();
  }
}

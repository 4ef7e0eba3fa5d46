/*
 * Dagger factory for the OtherAppVM class-name string; get forwards to provide, which returns the
 * constant from OtherAppVMClassName after a null check.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the OtherAppVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class OtherAppVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherAppVMClassNameFactory create() {
    // Always returns the same instance from InstanceHolder, since the factory holds no state of
    // its own.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OtherAppVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final OtherAppVMClassNameFactory INSTANCE = new OtherAppVMClassNameFactory();
  }
}

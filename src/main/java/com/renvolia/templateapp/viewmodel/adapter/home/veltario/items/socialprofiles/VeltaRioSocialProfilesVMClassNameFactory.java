/*
 * Dagger factory for the VeltaRioSocialProfilesVM class-name string; get forwards to the static
 * provide, which forwards to VeltaRioSocialProfilesVMClassName.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the VeltaRioSocialProfilesVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class VeltaRioSocialProfilesVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created the first time InstanceHolder is touched; the factory
   * keeps no state, so sharing it changes nothing.
   */
  public static VeltaRioSocialProfilesVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VeltaRioSocialProfilesVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final VeltaRioSocialProfilesVMClassNameFactory INSTANCE = new VeltaRioSocialProfilesVMClassNameFactory();
  }
}

/*
 * Exposes the SocialFragmentVM class name as a Dagger String factory through one shared instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialFragmentVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SocialFragmentVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws if the supplied name is null, so a caller never receives null.
    return Preconditions.checkNotNullFromProvides(SocialFragmentVMName.provide());
  }

  private static final class InstanceHolder {
    private static final SocialFragmentVMNameProvider INSTANCE = new SocialFragmentVMNameProvider();
  }
}

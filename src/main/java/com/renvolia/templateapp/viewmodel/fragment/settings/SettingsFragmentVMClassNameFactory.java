/*
 * Wraps the SettingsFragmentVM class-name string in a Dagger Factory. get delegates to the static
 * provide, which null-checks SettingsFragmentVMClassName.provide, and create always returns one
 * shared instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsFragmentVMClassNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsFragmentVMClassName.provide());
  }

  /**
   * The holder class defers creating INSTANCE until the first create call, and
   * class-initialization locking makes that happen once.
   */
  private static final class InstanceHolder {
    private static final SettingsFragmentVMClassNameFactory INSTANCE = new SettingsFragmentVMClassNameFactory();

    static SettingsFragmentVMClassNameFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Serves the DefaultStationSelectionFragmentVM name string as a Dagger Factory. get delegates to
 * provide, which passes DefaultStationSelectionFragmentVmName.provide through Dagger's null check.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultStationSelectionFragmentVmNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DefaultStationSelectionFragmentVmNameProvider create() {
    // The holder class is initialized on first access, so every create call returns the same
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DefaultStationSelectionFragmentVmName.provide());
  }

  private static final class InstanceHolder {
    private static final DefaultStationSelectionFragmentVmNameProvider INSTANCE = new DefaultStationSelectionFragmentVmNameProvider();
  }
}

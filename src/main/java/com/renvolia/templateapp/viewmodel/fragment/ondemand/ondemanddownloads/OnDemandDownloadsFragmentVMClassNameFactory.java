/*
 * Returns the OnDemandDownloadsFragmentVM class name from OnDemandDownloadsFragmentVMClassName as
 * a Dagger String factory, with every create call sharing one instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnDemandDownloadsFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandDownloadsFragmentVMClassNameFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // If the supplied class name were null, checkNotNullFromProvides would throw here instead of
    // passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(OnDemandDownloadsFragmentVMClassName.provide());
  }

  /**
   * The nested holder defers building INSTANCE until getInstance is first called, and Java's class
   * initialization makes it a single shared object.
   */
  private static final class InstanceHolder {
    private static final OnDemandDownloadsFragmentVMClassNameFactory INSTANCE = new OnDemandDownloadsFragmentVMClassNameFactory();

    static OnDemandDownloadsFragmentVMClassNameFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Returns the OnDemandSearchFragmentVM class name from OnDemandSearchFragmentVMClassName as a
 * Dagger String factory, with every create call sharing one instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnDemandSearchFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandSearchFragmentVMClassNameFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The checkNotNullFromProvides call makes a null name fail here with an exception, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(OnDemandSearchFragmentVMClassName.provide());
  }

  /**
   * Holds the single factory instance, created when getInstance first runs and then reused by
   * every create call.
   */
  private static final class InstanceHolder {
    private static final OnDemandSearchFragmentVMClassNameFactory INSTANCE = new OnDemandSearchFragmentVMClassNameFactory();

    static OnDemandSearchFragmentVMClassNameFactory getInstance() {
      return INSTANCE;
    }
  }
}

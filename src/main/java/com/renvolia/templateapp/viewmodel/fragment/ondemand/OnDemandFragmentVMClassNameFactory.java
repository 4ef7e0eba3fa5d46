/*
 * Returns the OnDemandFragmentVM class name from OnDemandFragmentVMClassName as a Dagger String
 * factory, with every create call sharing one instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnDemandFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandFragmentVMClassNameFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the supplied name is null, so neither provide nor get can
    // return null.
    return Preconditions.checkNotNullFromProvides(OnDemandFragmentVMClassName.provide());
  }

  /**
   * Java initializes this holder only when getInstance first runs, so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final OnDemandFragmentVMClassNameFactory INSTANCE = new OnDemandFragmentVMClassNameFactory();

    static OnDemandFragmentVMClassNameFactory getInstance() {
      return INSTANCE;
    }
  }
}

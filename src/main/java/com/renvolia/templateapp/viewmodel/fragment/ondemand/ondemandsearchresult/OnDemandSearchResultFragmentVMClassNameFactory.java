/*
 * Wraps that class-name string in a Dagger Factory. Both get and the static provide return the
 * value of OnDemandSearchResultFragmentVMClassName.provide after a non-null check, and create
 * always hands back one shared factory instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnDemandSearchResultFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandSearchResultFragmentVMClassNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the constant ever came back null, so
    // a caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(OnDemandSearchResultFragmentVMClassName.provide());
  }

  /**
   * The nested holder class is initialized by the JVM only on the first create call, so INSTANCE
   * is built lazily, once, with thread safety from class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final OnDemandSearchResultFragmentVMClassNameFactory INSTANCE = new OnDemandSearchResultFragmentVMClassNameFactory();

    static OnDemandSearchResultFragmentVMClassNameFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Wraps the SearchFragmentVM class-name string in a Dagger Factory. get delegates to the static
 * provide, which null-checks SearchFragmentVMClassName.provide, while create returns a single
 * shared instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFragmentVMClassNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchFragmentVMClassName.provide());
  }

  /**
   * The holder class is initialized on first use only, giving a lazy, once-only INSTANCE without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final SearchFragmentVMClassNameFactory INSTANCE = new SearchFragmentVMClassNameFactory();

    static SearchFragmentVMClassNameFactory instance() {
      return INSTANCE;
    }
  }
}

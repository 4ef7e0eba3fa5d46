/*
 * Dagger factory for the NewsItemVM class-name string, shared as one instance since it keeps no
 * state.
 */
package com.renvolia.templateapp.viewmodel.adapter.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the NewsItemVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class NewsItemVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsItemVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the name is null, so get and provide never return null.
    return Preconditions.checkNotNullFromProvides(NewsItemVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final NewsItemVMClassNameFactory INSTANCE = new NewsItemVMClassNameFactory();
  }
}

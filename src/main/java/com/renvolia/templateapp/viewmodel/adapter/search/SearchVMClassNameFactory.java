/*
 * Serves the SearchVM class name as an injectable String. create always returns the one holder
 * instance, and get and provide both pass the value through Dagger's not-null check before
 * returning it.
 */
package com.renvolia.templateapp.viewmodel.adapter.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the SearchVM class name, the key HiltViewModelFactory looks the model up by; the
 * view-model component builds the model from its constructor with the app's style, strings and colour.
 */
public final class SearchVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final SearchVMClassNameFactory INSTANCE = new SearchVMClassNameFactory();
  }
}

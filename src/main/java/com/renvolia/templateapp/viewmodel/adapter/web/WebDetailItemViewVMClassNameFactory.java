/*
 * Serves the WebDetailItemViewVM class name as an injectable String. create always returns the
 * single holder instance, and every get passes through Dagger's not-null check.
 */
package com.renvolia.templateapp.viewmodel.adapter.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the WebDetailItemViewVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class WebDetailItemViewVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebDetailItemViewVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebDetailItemViewVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final WebDetailItemViewVMClassNameFactory INSTANCE = new WebDetailItemViewVMClassNameFactory();
  }
}

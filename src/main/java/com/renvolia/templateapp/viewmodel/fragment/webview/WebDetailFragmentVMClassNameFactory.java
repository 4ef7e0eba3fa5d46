/*
 * Serves the WebDetailFragmentVM class name as an injectable String. create always returns the
 * single holder instance, and every value passes Dagger's not-null check.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the WebDetailFragmentVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class WebDetailFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebDetailFragmentVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebDetailFragmentVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final WebDetailFragmentVMClassNameFactory INSTANCE = new WebDetailFragmentVMClassNameFactory();
  }
}

/*
 * Serves the WebViewFragmentVM class name as an injectable String. create always returns the
 * single holder instance, and every value passes Dagger's not-null check.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the WebViewFragmentVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class WebViewFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewFragmentVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewFragmentVMClassName.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final WebViewFragmentVMClassNameFactory INSTANCE = new WebViewFragmentVMClassNameFactory();
  }
}

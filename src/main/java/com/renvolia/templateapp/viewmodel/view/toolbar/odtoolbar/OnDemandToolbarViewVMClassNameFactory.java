/*
 * A singleton factory hands out the class-name string: get and the static provide both return
 * OnDemandToolbarViewVMClassName.provide's value after Dagger's null check for provides methods,
 * and create always returns the one shared instance.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the OnDemandToolbarViewVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class OnDemandToolbarViewVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnDemandToolbarViewVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnDemandToolbarViewVMClassName.provide());
  }

  /**
   * The JVM creates the instance when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final OnDemandToolbarViewVMClassNameFactory INSTANCE = new OnDemandToolbarViewVMClassNameFactory();
  }
}

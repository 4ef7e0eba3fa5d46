/*
 * Exposes the DrawerVM class name as a Dagger String factory backed by one lazily created shared
 * instance.
 */
package com.renvolia.templateapp.viewmodel.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerVMNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrawerVMNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if DrawerVMName.provide() ever yields null.
    return Preconditions.checkNotNullFromProvides(DrawerVMName.provide());
  }

  private static final class InstanceHolder {
    private static final DrawerVMNameProvider INSTANCE = new DrawerVMNameProvider();
  }
}

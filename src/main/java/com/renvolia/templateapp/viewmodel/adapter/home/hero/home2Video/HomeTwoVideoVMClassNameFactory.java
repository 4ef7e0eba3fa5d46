/*
 * Dagger factory for the HomeTwoVideoVM class-name string; create always returns the one instance
 * held by InstanceHolder.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the HomeTwoVideoVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class HomeTwoVideoVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeTwoVideoVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeTwoVideoVMClassName.provide());
  }

  /**
   * The nested holder class creates the instance on the first use of create, with Java class
   * initialisation guarding it.
   */
  private static final class InstanceHolder {
    private static final HomeTwoVideoVMClassNameFactory INSTANCE = new HomeTwoVideoVMClassNameFactory();
  }
}

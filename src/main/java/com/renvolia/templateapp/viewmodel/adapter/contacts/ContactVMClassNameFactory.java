/*
 * Dagger factory for the ContactVM class-name string; it delegates to ContactVMClassName and hands
 * out one shared instance.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless provider of the ContactVM class name, the key HiltViewModelFactory looks the model up by.
 */
public final class ContactVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provided name is null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(ContactVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final ContactVMClassNameFactory INSTANCE = new ContactVMClassNameFactory();
  }
}

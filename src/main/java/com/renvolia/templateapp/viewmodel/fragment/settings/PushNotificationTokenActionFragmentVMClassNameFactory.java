/*
 * Wraps the PushNotificationTokenActionFragmentVM class-name string in a Dagger Factory. get and
 * the static provide return the same null-checked constant, and create reuses one instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationTokenActionFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushNotificationTokenActionFragmentVMClassNameFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * A null from the class-name supplier would throw NullPointerException here instead of
   * propagating null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PushNotificationTokenActionFragmentVMClassName.provide());
  }

  /**
   * The lazy holder builds INSTANCE on the first create call, once and with thread safety.
   */
  private static final class InstanceHolder {
    private static final PushNotificationTokenActionFragmentVMClassNameFactory INSTANCE = new PushNotificationTokenActionFragmentVMClassNameFactory();

    static PushNotificationTokenActionFragmentVMClassNameFactory instance() {
      return INSTANCE;
    }
  }
}

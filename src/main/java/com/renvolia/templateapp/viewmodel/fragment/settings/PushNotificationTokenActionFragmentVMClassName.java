/*
 * Returns, as a constant string, the fully qualified class name of
 * PushNotificationTokenActionFragmentVM.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

public final class PushNotificationTokenActionFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM";
  }
}

/*
 * Returns, as a constant string, the fully qualified class name of SettingsFragmentVM.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

public final class SettingsFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM";
  }
}

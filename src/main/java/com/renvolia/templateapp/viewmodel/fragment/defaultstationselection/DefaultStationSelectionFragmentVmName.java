/*
 * Returns a fixed string with the fully qualified name of DefaultStationSelectionFragmentVM in
 * this package.
 */
package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection;

public final class DefaultStationSelectionFragmentVmName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM";
  }
}

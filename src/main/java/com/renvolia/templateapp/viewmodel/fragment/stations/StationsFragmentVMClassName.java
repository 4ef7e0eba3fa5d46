/*
 * Returns the fixed class name string of StationsFragmentVM; the value is a constant and is never
 * null.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations;

/**
 * Supplies the fully qualified StationsFragmentVM name as a string binding.
 */
public final class StationsFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM";
  }
}

/*
 * Supplies the view model's fully qualified class name as a fixed string.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange;

public final class StationChangeActivityVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM";
  }
}

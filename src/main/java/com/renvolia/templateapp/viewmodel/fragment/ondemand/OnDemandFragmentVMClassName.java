package com.renvolia.templateapp.viewmodel.fragment.ondemand;

/**
 * Supplies the fully qualified class name of the view model.
 */
public final class OnDemandFragmentVMClassName {
  /**
   * Kept as a string rather than a class literal so callers depend only on the name.
   */
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM";
  }
}

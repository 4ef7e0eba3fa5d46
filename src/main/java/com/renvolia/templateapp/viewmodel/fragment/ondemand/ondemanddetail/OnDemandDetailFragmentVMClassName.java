package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail;

/**
 * Supplies the fully qualified class name of the view model.
 */
public final class OnDemandDetailFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM";
  }
}

package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch;

/**
 * Supplies the fully qualified class name of the view model.
 */
public final class OnDemandSearchFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM";
  }
}

/*
 * Returns, as a constant string, the fully qualified class name of OnDemandSearchResultFragmentVM
 * in this package.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult;

public final class OnDemandSearchResultFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM";
  }
}

package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads;

/**
 * Supplies the fully qualified class name of the view model.
 */
public final class OnDemandDownloadsFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM";
  }
}

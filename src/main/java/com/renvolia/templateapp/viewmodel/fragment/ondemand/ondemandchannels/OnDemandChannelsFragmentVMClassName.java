/*
 * Returns the fixed class name string of OnDemandChannelsFragmentVM; the value is a constant and
 * is never null.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels;

/**
 * Supplies the fully qualified OnDemandChannelsFragmentVM name as a string binding.
 */
public final class OnDemandChannelsFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM";
  }
}

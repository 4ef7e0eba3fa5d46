/*
 * Returns a constant class name string, the same on every call and never null.
 */
package com.renvolia.templateapp.viewmodel.adapter.tracks;

/**
 * Supplies the fully qualified TrackItemVM name as a string binding.
 */
public final class TrackItemVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM";
  }
}

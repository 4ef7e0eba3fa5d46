/*
 * Returns the fixed class name string of WebDetailFragmentVM; the value is a constant and is never
 * null.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

/**
 * Supplies the fully qualified WebDetailFragmentVM name as a string binding.
 */
public final class WebDetailFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM";
  }
}

/*
 * Returns the fixed class name string of WebViewFragmentVM; the value is a constant and is never
 * null.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview;

/**
 * Supplies the fully qualified WebViewFragmentVM name as a string binding.
 */
public final class WebViewFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM";
  }
}

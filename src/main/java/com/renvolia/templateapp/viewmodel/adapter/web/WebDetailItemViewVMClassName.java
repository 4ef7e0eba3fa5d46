/*
 * Returns a constant class name string, the same on every call and never null.
 */
package com.renvolia.templateapp.viewmodel.adapter.web;

/**
 * Supplies the fully qualified WebDetailItemViewVM name as a string binding.
 */
public final class WebDetailItemViewVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM";
  }
}

/*
 * Returns a constant class name string, the same on every call and never null.
 */
package com.renvolia.templateapp.viewmodel.adapter.search;

/**
 * Supplies the fully qualified SearchVM name as a string binding.
 */
public final class SearchVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.search.SearchVM";
  }
}

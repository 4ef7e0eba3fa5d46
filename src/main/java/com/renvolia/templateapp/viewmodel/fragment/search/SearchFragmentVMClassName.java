/*
 * Returns, as a constant string, the fully qualified class name of SearchFragmentVM.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

public final class SearchFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM";
  }
}

/*
 * Returns the fully qualified name of NewsSearchFragmentVM as a fixed string.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch;

public final class NewsSearchFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM";
  }
}

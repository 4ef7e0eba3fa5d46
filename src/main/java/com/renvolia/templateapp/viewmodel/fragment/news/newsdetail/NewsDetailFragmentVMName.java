/*
 * Returns the fully qualified name of NewsDetailFragmentVM as a fixed string.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

public final class NewsDetailFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM";
  }
}

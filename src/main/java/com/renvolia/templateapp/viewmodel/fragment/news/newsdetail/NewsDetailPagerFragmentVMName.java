/*
 * Returns the fully qualified name of NewsDetailPagerFragmentVM as a fixed string.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

public final class NewsDetailPagerFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM";
  }
}

/*
 * Returns the fully qualified name of NewsFeedFragmentVM as a fixed string.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed;

public final class NewsFeedFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM";
  }
}

/*
 * Holds one constant, the fully qualified NewsItemVM class name, returned unchanged on every call.
 */
package com.renvolia.templateapp.viewmodel.adapter.news;

/**
 * Supplies the fully qualified NewsItemVM name as a string binding.
 */
public final class NewsItemVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM";
  }
}

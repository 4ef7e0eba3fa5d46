/*
 * Exposes the NewsSearchFragmentVM name string as a dagger Factory<String>. create() always
 * returns the same instance, and get() delegates to provide().
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsSearchFragmentVMNameFactory implements Factory<String> {
  private static final class NewsSearchFragmentVMNameFactoryHolder {
    /**
     * Built lazily on the first create() call, and class initialization makes sure there is only
     * one.
     */
    private static final NewsSearchFragmentVMNameFactory INSTANCE = new NewsSearchFragmentVMNameFactory();

    static NewsSearchFragmentVMNameFactory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static NewsSearchFragmentVMNameFactory create() {
    return NewsSearchFragmentVMNameFactoryHolder.getInstance();
  }

  public static String provide() {
    // Throws if the name source ever returns null.
    return Preconditions.checkNotNullFromProvides(NewsSearchFragmentVMName.provide());
  }
}

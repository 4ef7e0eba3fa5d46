/*
 * Exposes the NewsDetailPagerFragmentVM name string as a dagger Factory<String>. create() returns
 * a single shared instance, and get() delegates to provide().
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailPagerFragmentVMNameFactory implements Factory<String> {
  private static final class NewsDetailPagerFragmentVMNameFactoryHolder {
    /**
     * Built lazily on the first create() call, and class initialization makes sure there is only
     * one.
     */
    private static final NewsDetailPagerFragmentVMNameFactory INSTANCE = new NewsDetailPagerFragmentVMNameFactory();

    static NewsDetailPagerFragmentVMNameFactory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static NewsDetailPagerFragmentVMNameFactory create() {
    return NewsDetailPagerFragmentVMNameFactoryHolder.getInstance();
  }

  public static String provide() {
    // Throws if the name source returns null.
    return Preconditions.checkNotNullFromProvides(NewsDetailPagerFragmentVMName.provide());
  }
}

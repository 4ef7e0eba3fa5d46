/*
 * Exposes the NewsDetailFragmentVM name string as a dagger Factory<String>. create() always hands
 * out one shared instance, and get() delegates to provide().
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailFragmentVMNameFactory implements Factory<String> {
  private static final class NewsDetailFragmentVMNameFactoryHolder {
    /**
     * Lives in a nested holder class, so the instance is built on the first create() call, and
     * class initialization makes sure only one is built.
     */
    private static final NewsDetailFragmentVMNameFactory INSTANCE = new NewsDetailFragmentVMNameFactory();

    static NewsDetailFragmentVMNameFactory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static NewsDetailFragmentVMNameFactory create() {
    return NewsDetailFragmentVMNameFactoryHolder.getInstance();
  }

  public static String provide() {
    // Throws if the name source ever returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(NewsDetailFragmentVMName.provide());
  }
}

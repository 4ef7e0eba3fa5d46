/*
 * Exposes the NewsFeedFragmentVM name string as a dagger Factory<String>. create() returns one
 * shared instance, and get() delegates to provide().
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedFragmentVMNameFactory implements Factory<String> {
  private static final class NewsFeedFragmentVMNameFactoryHolder {
    /**
     * Created on the first create() call, and class initialization keeps it to a single instance.
     */
    private static final NewsFeedFragmentVMNameFactory INSTANCE = new NewsFeedFragmentVMNameFactory();

    static NewsFeedFragmentVMNameFactory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static NewsFeedFragmentVMNameFactory create() {
    return NewsFeedFragmentVMNameFactoryHolder.getInstance();
  }

  public static String provide() {
    // Throws rather than return null if the name source yields null.
    return Preconditions.checkNotNullFromProvides(NewsFeedFragmentVMName.provide());
  }
}

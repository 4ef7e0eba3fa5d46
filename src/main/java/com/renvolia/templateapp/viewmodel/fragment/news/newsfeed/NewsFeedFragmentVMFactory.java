/*
 * Builds a NewsFeedFragmentVM. get() creates it with the no-argument constructor, then sets its
 * style through NewsFeedFragmentVMMembersInjector.injectStyle, using a fresh value from the stored
 * provider.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed;

import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsFeedFragmentVMFactory implements Factory<NewsFeedFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public NewsFeedFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static NewsFeedFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new NewsFeedFragmentVMFactory(styleProvider);
  }

  /**
   * The style stays unset on the object returned here until something injects it.
   */
  public static NewsFeedFragmentVM newInstance() {
    return new NewsFeedFragmentVM();
  }

  @Override
  public NewsFeedFragmentVM get() {
    NewsFeedFragmentVM instance = newInstance();
    NewsFeedFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}

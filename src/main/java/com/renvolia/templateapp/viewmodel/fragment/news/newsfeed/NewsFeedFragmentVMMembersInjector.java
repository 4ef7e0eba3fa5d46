/*
 * Sets the style field of a NewsFeedFragmentVM. The static injectStyle does the direct assignment
 * and is shared with NewsFeedFragmentVMFactory. injectMembers() asks the provider for a value on
 * each call.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsfeed;

import com.renvolia.templateapp.core.styles.Styles;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsFeedFragmentVMMembersInjector implements MembersInjector<NewsFeedFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public NewsFeedFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<NewsFeedFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new NewsFeedFragmentVMMembersInjector(styleProvider);
  }

  public static void injectStyle(NewsFeedFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(NewsFeedFragmentVM instance) {
    // Calling this again overwrites the style with a newly provided value.
    injectStyle(instance, styleProvider.get());
  }
}

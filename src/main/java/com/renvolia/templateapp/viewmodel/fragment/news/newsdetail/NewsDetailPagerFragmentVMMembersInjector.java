/*
 * Sets the style field of a NewsDetailPagerFragmentVM. injectStyle assigns the value directly and
 * is shared with NewsDetailPagerFragmentVMFactory. injectMembers() asks the stored provider for a
 * value on every call.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import com.renvolia.templateapp.core.styles.Styles;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsDetailPagerFragmentVMMembersInjector implements MembersInjector<NewsDetailPagerFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public NewsDetailPagerFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<NewsDetailPagerFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new NewsDetailPagerFragmentVMMembersInjector(styleProvider);
  }

  public static void injectStyle(NewsDetailPagerFragmentVM instance, Styles.Style style) {
    // Stores whatever value it receives, null included, with no check.
    instance.style = style;
  }

  @Override
  public void injectMembers(NewsDetailPagerFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }
}

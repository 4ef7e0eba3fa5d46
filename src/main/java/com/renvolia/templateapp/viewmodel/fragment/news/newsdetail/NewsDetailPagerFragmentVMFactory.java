/*
 * Builds a NewsDetailPagerFragmentVM. get() calls the no-argument constructor, asks the stored
 * style provider for a value, and sets that value through
 * NewsDetailPagerFragmentVMMembersInjector.injectStyle.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail;

import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsDetailPagerFragmentVMFactory implements Factory<NewsDetailPagerFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public NewsDetailPagerFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static NewsDetailPagerFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new NewsDetailPagerFragmentVMFactory(styleProvider);
  }

  /**
   * The returned object's style is still unset until get() or an injector fills it.
   */
  public static NewsDetailPagerFragmentVM newInstance() {
    return new NewsDetailPagerFragmentVM();
  }

  @Override
  public NewsDetailPagerFragmentVM get() {
    NewsDetailPagerFragmentVM instance = newInstance();
    NewsDetailPagerFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}

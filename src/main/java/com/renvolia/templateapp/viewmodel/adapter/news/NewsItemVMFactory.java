/*
 * Dagger factory that builds a NewsItemVM with its no-argument constructor and then fills three
 * fields (strings, style and primary colour) through the static setters of
 * NewsItemVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.news;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewsItemVM and sets the strings and style and primary colour its binding and cells read.
 */
public final class NewsItemVMFactory implements Factory<NewsItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public NewsItemVMFactory(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public NewsItemVM get() {
    // The fields are set in the order strings, style, primary colour; each call makes a new model
    // and calls all three providers again, so no value or model is reused across calls.
    NewsItemVM instance = newInstance();
    NewsItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    NewsItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    NewsItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static NewsItemVMFactory create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new NewsItemVMFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns a bare model with none of the three fields set; only get, or the members injector,
   * fills them.
   */
  public static NewsItemVM newInstance() {
    return new NewsItemVM();
  }
}

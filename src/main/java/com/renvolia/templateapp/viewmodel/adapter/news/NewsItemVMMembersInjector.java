/*
 * Sets the strings, style and primaryColor fields of an existing NewsItemVM. injectMembers pulls
 * all three from its own providers, while NewsItemVMFactory fetches them itself and calls the
 * static setters one by one, in the same order.
 */
package com.renvolia.templateapp.viewmodel.adapter.news;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import app.theme.PrimaryColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the strings and style and primary colour straight into the NewsItemVM fields.
 */
public final class NewsItemVMMembersInjector implements MembersInjector<NewsItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public NewsItemVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<NewsItemVM> create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new NewsItemVMMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(NewsItemVM instance) {
    // All three providers are read on every call, so injecting the same model twice replaces each
    // field with a fresh value.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStrings(NewsItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NewsItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(NewsItemVM instance, PrimaryColor primaryColor) {
    // A plain field write like the two setters above: a null value is stored as is, and the fields
    // must be reachable from this package.
    instance.primaryColor = primaryColor;
  }
}

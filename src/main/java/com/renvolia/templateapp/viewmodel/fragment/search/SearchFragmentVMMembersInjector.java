/*
 * Sets style, strings and primaryColor on an existing SearchFragmentVM. injectMembers takes one
 * value from each stored provider and writes it through the static inject methods, which
 * SearchFragmentVMFactory also calls when it builds new instances.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class SearchFragmentVMMembersInjector implements MembersInjector<SearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SearchFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface type.
   */
  public static MembersInjector<SearchFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SearchFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(SearchFragmentVM instance) {
    // The three assignments run in a fixed order: style, strings, then primaryColor. Every call
    // queries the providers afresh, so repeating injection replaces all three fields.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Direct field assignment; the target field must be accessible from this package, and null is
   * written unchanged.
   */
  public static void injectStyle(SearchFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(SearchFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Same direct-write pattern for the primaryColor field, which only the search and settings
   * injectors in this set assign.
   */
  public static void injectPrimaryColor(SearchFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

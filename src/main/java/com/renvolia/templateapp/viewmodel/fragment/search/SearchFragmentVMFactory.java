/*
 * Builds SearchFragmentVM objects for Dagger. get runs the no-argument constructor, then sets
 * style, strings and primaryColor in that order through the static setters of
 * SearchFragmentVMMembersInjector. Each of the three providers is asked for a value on every get
 * call.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFragmentVMFactory implements Factory<SearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SearchFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public SearchFragmentVM get() {
    // Injection follows construction, so none of the three fields is set while the
    // SearchFragmentVM constructor runs.
    SearchFragmentVM instance = newInstance();
    SearchFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    SearchFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    // primaryColor is assigned last, after style and strings, matching the order used by
    // injectMembers in SearchFragmentVMMembersInjector.
    SearchFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Static creation path that forwards all three providers unchanged to the constructor.
   */
  public static SearchFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SearchFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static SearchFragmentVM newInstance() {
    return new SearchFragmentVM();
  }
}

/*
 * Builds a NewsSearchFragmentVM. get() creates the object with its no-argument constructor, then
 * takes a style and a strings value from the two stored providers and sets them through the static
 * setters of NewsSearchFragmentVMMembersInjector. Both providers are asked again on every call.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsSearchFragmentVMFactory implements Factory<NewsSearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public NewsSearchFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static NewsSearchFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new NewsSearchFragmentVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns an object with neither style nor strings set; a caller that bypasses get() must inject
   * both.
   */
  public static NewsSearchFragmentVM newInstance() {
    return new NewsSearchFragmentVM();
  }

  @Override
  public NewsSearchFragmentVM get() {
    // Style is set before strings, the same order
    // NewsSearchFragmentVMMembersInjector.injectMembers uses.
    NewsSearchFragmentVM instance = newInstance();
    NewsSearchFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    NewsSearchFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}

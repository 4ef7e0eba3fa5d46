/*
 * Sets the style and strings fields of a NewsSearchFragmentVM that already exists. The static
 * setters each assign one field directly and are shared with NewsSearchFragmentVMFactory.
 * injectMembers() takes a value from each stored provider and applies style, then strings.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newssearch;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsSearchFragmentVMMembersInjector implements MembersInjector<NewsSearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public NewsSearchFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<NewsSearchFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new NewsSearchFragmentVMMembersInjector(styleProvider, stringsProvider);
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; the value is stored
   * without a null check.
   */
  public static void injectStrings(NewsSearchFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NewsSearchFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(NewsSearchFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}

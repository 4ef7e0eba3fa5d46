/*
 * Assigns style and strings to an OnDemandSearchResultFragmentVM that already exists.
 * injectMembers pulls one value from each stored provider and passes it to the static injectStyle
 * and injectStrings, which the matching factory also calls directly, so both paths share the same
 * field writes.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OnDemandSearchResultFragmentVMMembersInjector implements MembersInjector<OnDemandSearchResultFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandSearchResultFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than this concrete class.
   */
  public static MembersInjector<OnDemandSearchResultFragmentVM> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandSearchResultFragmentVMMembersInjector(styleProvider, stringsProvider);
  }

  @Override
  public void injectMembers(OnDemandSearchResultFragmentVM instance) {
    // Style is set before strings. Each call reads the providers again, so injecting the same
    // instance twice overwrites both fields with whatever the providers return at that moment.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Plain field writes, so the target fields must be visible to this package; a null argument is
   * stored unchanged.
   */
  public static void injectStyle(OnDemandSearchResultFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(OnDemandSearchResultFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

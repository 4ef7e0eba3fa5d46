/*
 * Fills the style and strings fields of an existing OnDemandFragmentVM. injectMembers takes both
 * values from the held providers, while the static inject methods take them as arguments;
 * OnDemandFragmentVMFactory calls these static methods too. Each static method writes exactly one
 * field and stores its argument as given, null included.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnDemandFragmentVMMembersInjector implements MembersInjector<OnDemandFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * The result is typed as the MembersInjector interface, so callers reach it only through
   * injectMembers.
   */
  public static MembersInjector<OnDemandFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandFragmentVMMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStrings(OnDemandFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Each provider is asked once per call, so injecting the same instance twice overwrites both
   * fields with fresh provider results.
   */
  @Override
  public void injectMembers(OnDemandFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}

/*
 * Writes the strings and style fields of an existing OnDemandDownloadsFragmentVM. injectMembers
 * takes both values from providers supplied at construction, while the static methods assign a
 * single field from a direct argument, null included; OnDemandDownloadsFragmentVMFactory relies on
 * those static methods. Parameters come in strings-then-style order, matching the factory in this
 * package.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnDemandDownloadsFragmentVMMembersInjector implements MembersInjector<OnDemandDownloadsFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public OnDemandDownloadsFragmentVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface.
   */
  public static MembersInjector<OnDemandDownloadsFragmentVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new OnDemandDownloadsFragmentVMMembersInjector(stringsProvider, styleProvider);
  }

  public static void injectStrings(OnDemandDownloadsFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandDownloadsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Calls each provider once, strings first; calling this again on the same instance replaces both
   * fields with whatever the providers now return.
   */
  @Override
  public void injectMembers(OnDemandDownloadsFragmentVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }
}

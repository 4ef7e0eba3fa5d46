/*
 * Assigns the style and strings fields of an existing OnDemandSearchFragmentVM. injectMembers
 * reads both values from providers stored at construction, while the two static methods each write
 * one field from an argument and store null unchanged. OnDemandSearchFragmentVMFactory calls the
 * same static methods, so both injection paths set the fields identically.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnDemandSearchFragmentVMMembersInjector implements MembersInjector<OnDemandSearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandSearchFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Each call builds a separate injector; the result is exposed only through the MembersInjector
   * interface.
   */
  public static MembersInjector<OnDemandSearchFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandSearchFragmentVMMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStrings(OnDemandSearchFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandSearchFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Style is written before strings, and each provider is called once per invocation, so repeated
   * calls refresh both fields.
   */
  @Override
  public void injectMembers(OnDemandSearchFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}

/*
 * Supplies OnDemandSearchFragmentVM objects to Dagger. Each get call builds a new view model with
 * its no-argument constructor, then sets style and strings through
 * OnDemandSearchFragmentVMMembersInjector's static methods. Providers are kept from construction
 * and asked once per build, so the injected values reflect the providers' bindings at that moment.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnDemandSearchFragmentVMFactory implements Factory<OnDemandSearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandSearchFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OnDemandSearchFragmentVM get() {
    // The constructor runs before either field is assigned, so code in it sees style and strings
    // unset.
    OnDemandSearchFragmentVM instance = newInstance();
    OnDemandSearchFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    OnDemandSearchFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; each call makes a new factory, with arguments in
   * style-then-strings order.
   */
  public static OnDemandSearchFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandSearchFragmentVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns the view model with no fields injected, for callers that inject them through other
   * means.
   */
  public static OnDemandSearchFragmentVM newInstance() {
    return new OnDemandSearchFragmentVM();
  }
}

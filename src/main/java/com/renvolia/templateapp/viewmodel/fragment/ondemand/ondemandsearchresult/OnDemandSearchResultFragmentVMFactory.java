/*
 * Builds OnDemandSearchResultFragmentVM objects for Dagger. get calls the no-argument constructor,
 * then fills the style and strings fields through the static setters of
 * OnDemandSearchResultFragmentVMMembersInjector. The two providers are stored unresolved, so each
 * get call queries them again, and whether values are fresh or shared depends on how they are
 * bound.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnDemandSearchResultFragmentVMFactory implements Factory<OnDemandSearchResultFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandSearchResultFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OnDemandSearchResultFragmentVM get() {
    // Fields are assigned only after the constructor returns, so the view model's constructor
    // cannot read style or strings yet.
    OnDemandSearchResultFragmentVM instance = newInstance();
    OnDemandSearchResultFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    OnDemandSearchResultFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two providers.
   */
  public static OnDemandSearchResultFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandSearchResultFragmentVMFactory(styleProvider, stringsProvider);
  }

  public static OnDemandSearchResultFragmentVM newInstance() {
    return new OnDemandSearchResultFragmentVM();
  }
}

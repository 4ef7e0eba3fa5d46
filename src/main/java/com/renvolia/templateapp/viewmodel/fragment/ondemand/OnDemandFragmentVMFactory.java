/*
 * Builds OnDemandFragmentVM objects for Dagger. Each get call makes a fresh instance with the
 * no-argument constructor, then sets its style and strings fields through the static methods of
 * OnDemandFragmentVMMembersInjector. The two providers are kept for the factory's whole life and
 * asked once per get, so every build uses whatever they return at that moment.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnDemandFragmentVMFactory implements Factory<OnDemandFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OnDemandFragmentVM get() {
    // The fields are written after construction, so the view model's constructor cannot read style
    // or strings; they are still unset while it runs.
    OnDemandFragmentVM instance = newInstance();
    OnDemandFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    OnDemandFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static OnDemandFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandFragmentVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns a bare instance with style and strings unset, so any caller other than get must inject
   * both fields itself.
   */
  public static OnDemandFragmentVM newInstance() {
    return new OnDemandFragmentVM();
  }
}

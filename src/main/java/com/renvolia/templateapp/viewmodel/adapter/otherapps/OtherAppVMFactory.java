/*
 * Creates OtherAppVM instances for injection: get builds one with the no-argument constructor,
 * then takes a style and a strings object from the two providers and writes them with the members
 * injector's static setters. create only stores the providers, so nothing is fetched until get
 * runs. Each get call asks both providers again, so whether two models share one style depends on
 * how those providers are scoped.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OtherAppVM and sets the style and strings its binding and cells read.
 */
public final class OtherAppVMFactory implements Factory<OtherAppVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OtherAppVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OtherAppVM get() {
    OtherAppVM instance = newInstance();
    // Both values can only be written after the object exists, which is why construction comes
    // first.
    OtherAppVMMembersInjector.injectStyle(instance, styleProvider.get());
    OtherAppVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static OtherAppVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new OtherAppVMFactory(styleProvider, stringsProvider);
  }

  public static OtherAppVM newInstance() {
    return new OtherAppVM();
  }
}

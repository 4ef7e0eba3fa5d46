/*
 * Creates OnDemandToolbarViewVM objects: newInstance runs the no-argument constructor, and get
 * then sets the strings field through the members injector's static setter. Each get call fetches
 * strings from the provider again, so a model built later holds whatever the provider returns at
 * that time. While the constructor runs, strings is still unset.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a OnDemandToolbarViewVM and sets the strings its binding and cells read.
 */
public final class OnDemandToolbarViewVMFactory implements Factory<OnDemandToolbarViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandToolbarViewVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OnDemandToolbarViewVM get() {
    OnDemandToolbarViewVM instance = newInstance();
    OnDemandToolbarViewVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static OnDemandToolbarViewVMFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandToolbarViewVMFactory(stringsProvider);
  }

  public static OnDemandToolbarViewVM newInstance() {
    return new OnDemandToolbarViewVM();
  }
}

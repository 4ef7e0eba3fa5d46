/*
 * Dagger factory that builds a ContactVM with its no-argument constructor, then fills its fields
 * through the static setters of ContactVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ContactVM and sets the style and strings its binding and cells read.
 */
public final class ContactVMFactory implements Factory<ContactVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public ContactVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContactVM get() {
    // Style is set before strings; each get builds a new ContactVM and calls both providers again.
    ContactVM instance = newInstance();
    ContactVMMembersInjector.injectStyle(instance, styleProvider.get());
    ContactVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static ContactVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new ContactVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns a bare instance with neither field set; callers that skip get must inject style and
   * strings themselves.
   */
  public static ContactVM newInstance() {
    return new ContactVM();
  }
}

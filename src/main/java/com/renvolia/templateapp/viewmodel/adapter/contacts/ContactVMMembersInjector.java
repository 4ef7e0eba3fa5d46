/*
 * Sets the style and strings fields of an existing ContactVM. ContactVMFactory calls the static
 * setters directly with values it fetched, while injectMembers fetches both from this injector's
 * own providers.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style and strings straight into the ContactVM fields.
 */
public final class ContactVMMembersInjector implements MembersInjector<ContactVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public ContactVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ContactVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new ContactVMMembersInjector(styleProvider, stringsProvider);
  }

  @Override
  public void injectMembers(ContactVM instance) {
    // Each call pulls fresh values from both providers, so injecting twice overwrites the earlier
    // style and strings.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStyle(ContactVM instance, Styles.Style style) {
    // Direct field write, so the field must be visible to this package.
    instance.style = style;
  }

  public static void injectStrings(ContactVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

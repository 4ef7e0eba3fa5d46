/*
 * Fills the strings and style fields of a HomeTwoVideoVM that already exists. injectMembers reads
 * both from the providers held here, while HomeTwoVideoVMFactory calls the static setters with
 * values it fetched itself.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the strings and style straight into the HomeTwoVideoVM fields.
 */
public final class HomeTwoVideoVMMembersInjector implements MembersInjector<HomeTwoVideoVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public HomeTwoVideoVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<HomeTwoVideoVM> create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new HomeTwoVideoVMMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(HomeTwoVideoVM instance) {
    // Strings first, then style, matching the factory's order; calling it again overwrites both
    // with fresh provider values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStrings(HomeTwoVideoVM instance, Languages.Language.Strings strings) {
    // Plain field assignment: the field must be reachable from this package, and a null argument
    // is stored as is.
    instance.strings = strings;
  }

  public static void injectStyle(HomeTwoVideoVM instance, Styles.Style style) {
    instance.style = style;
  }
}

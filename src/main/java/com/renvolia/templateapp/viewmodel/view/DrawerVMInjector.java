/*
 * Fills the strings, style and primaryColor fields of an existing DrawerVM. injectMembers fetches
 * one value from each stored provider, strings first, and passes it to the matching static setter;
 * DrawerVMFactory reuses those setters right after construction.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class DrawerVMInjector implements MembersInjector<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public DrawerVMInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(DrawerVM instance) {
    // Each call asks the providers again, so injecting the same DrawerVM twice replaces all three
    // fields with freshly fetched values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<DrawerVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new DrawerVMInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static void injectStrings(DrawerVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(DrawerVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Like the other setters, this writes the field directly without a null check, so a null from
   * the provider is stored as is.
   */
  public static void injectPrimaryColor(DrawerVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

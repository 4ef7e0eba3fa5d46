/*
 * Builds DrawerVM instances for Dagger from three providers: strings, style and PrimaryColor. Each
 * get() constructs a new DrawerVM, then sets all three fields through the static setters in
 * DrawerVMInjector, in the same order that injectMembers uses.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class DrawerVMFactory implements Factory<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public DrawerVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public DrawerVM get() {
    // Each of the three providers is asked once per get(). Whether the returned objects are shared
    // between instances depends on how those providers are bound.
    DrawerVM instance = newInstance();
    DrawerVMInjector.injectStrings(instance, stringsProvider.get());
    DrawerVMInjector.injectStyle(instance, styleProvider.get());
    DrawerVMInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static DrawerVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new DrawerVMFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static DrawerVM newInstance() {
    return new DrawerVM();
  }
}

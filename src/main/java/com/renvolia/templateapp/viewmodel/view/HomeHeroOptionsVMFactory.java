/*
 * Builds HomeHeroOptionsVM instances for Dagger from four providers: style, PrimaryColor,
 * HeroIconColor and strings. The constructor stores them, and each get() creates a new object with
 * the no-argument constructor, then sets the four fields through HomeHeroOptionsVMInjector's
 * static setters.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

public final class HomeHeroOptionsVMFactory implements Factory<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HomeHeroOptionsVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public HomeHeroOptionsVM get() {
    // Fields are set in the order style, primaryColor, heroIconColor, strings, matching
    // injectMembers. All four are unset while the constructor runs, so nothing in the constructor
    // can rely on them.
    HomeHeroOptionsVM instance = newInstance();
    HomeHeroOptionsVMInjector.injectStyle(instance, styleProvider.get());
    HomeHeroOptionsVMInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    HomeHeroOptionsVMInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    HomeHeroOptionsVMInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static HomeHeroOptionsVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    // create() takes the providers in the same order as the constructor. The two color providers
    // cannot be swapped by mistake, because their types differ and the call would not compile.
    return new HomeHeroOptionsVMFactory(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  public static HomeHeroOptionsVM newInstance() {
    return new HomeHeroOptionsVM();
  }
}

/*
 * Fills the style, primaryColor, heroIconColor and strings fields of an existing
 * HomeHeroOptionsVM. injectMembers pulls one value from each of the four stored providers and
 * passes it to the matching static setter. HomeHeroOptionsVMFactory calls the same setters right
 * after it constructs an instance, so both paths set the fields the same way.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

public final class HomeHeroOptionsVMInjector implements MembersInjector<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HomeHeroOptionsVMInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(HomeHeroOptionsVM instance) {
    // Each call makes one get() per provider, so calling injectMembers again on the same object
    // overwrites all four fields with newly fetched values.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<HomeHeroOptionsVM> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HomeHeroOptionsVMInjector(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  /**
   * The setters assign fields directly with no null check, so the target fields must stay
   * non-private and visible within this package.
   */
  public static void injectStyle(HomeHeroOptionsVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomeHeroOptionsVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Sets heroIconColor independently of primaryColor; the two are distinct types and each has its
   * own provider.
   */
  public static void injectHeroIconColor(HomeHeroOptionsVM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  public static void injectStrings(HomeHeroOptionsVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

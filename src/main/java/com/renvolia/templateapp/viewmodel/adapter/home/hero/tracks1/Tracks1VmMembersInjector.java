/*
 * Fills the four injectable fields of an existing Tracks1VM. injectMembers takes one value from
 * each stored Provider, in a fixed order, and writes it through the static inject methods. Each of
 * those methods assigns a field of the view model directly. Tracks1VmFactory uses the same static
 * methods after construction, so both paths set the fields the same way.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import javax.inject.Provider;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

import dagger.MembersInjector;

public final class Tracks1VmMembersInjector implements MembersInjector<Tracks1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public Tracks1VmMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  @Override
  public void injectMembers(Tracks1VM instance) {
    // Repeated calls overwrite the fields with new Provider results. Nothing is null-checked, and
    // a Provider that throws leaves the earlier fields already set.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
  }

  public static MembersInjector<Tracks1VM> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new Tracks1VmMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * The static setters accept plain values, so a caller can set one field without building this
   * injector.
   */
  public static void injectHeroIconColor(Tracks1VM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  public static void injectPrimaryColor(Tracks1VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(Tracks1VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(Tracks1VM instance, Styles.Style style) {
    instance.style = style;
  }
}

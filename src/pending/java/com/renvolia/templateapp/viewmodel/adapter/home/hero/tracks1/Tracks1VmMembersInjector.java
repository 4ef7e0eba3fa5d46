package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import j00.a_2;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

import uz.b_2;

/**
 * Fills the four injected fields of an existing Tracks1VM.
 */
public final class Tracks1VmMembersInjector implements b_2<Tracks1VM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  private final a_2<Styles.Style> styleProvider;

  private final a_2<PrimaryColor> primaryColorProvider;

  private final a_2<HeroIconColor> heroIconColorProvider;

  public Tracks1VmMembersInjector(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  @Override
  public void injectMembers(Tracks1VM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
  }

  public static b_2<Tracks1VM> create(
      a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider) {
    return new Tracks1VmMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * These setters write the fields directly, so the fields must not be private.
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

  /**
   * These setters are shared with Tracks1VmFactory, so both paths assign the same fields the same
   * way.
   */
  public static void injectStyle(Tracks1VM instance, Styles.Style style) {
    instance.style = style;
  }
}

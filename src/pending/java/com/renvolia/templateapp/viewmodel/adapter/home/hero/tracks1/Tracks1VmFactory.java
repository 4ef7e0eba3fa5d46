package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.b_2;

import j00.a_2;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

/**
 * Builds a Tracks1VM and sets its strings, style, primary color and hero icon color.
 */
public final class Tracks1VmFactory implements b_2<Tracks1VM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  private final a_2<Styles.Style> styleProvider;

  private final a_2<PrimaryColor> primaryColorProvider;

  private final a_2<HeroIconColor> heroIconColorProvider;

  public Tracks1VmFactory(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  @Override
  public Tracks1VM get() {
    // The fields are set only after construction, so the constructor must not read them.
    Tracks1VM instance = newInstance();
    Tracks1VmMembersInjector.injectStrings(instance, stringsProvider.get());
    Tracks1VmMembersInjector.injectStyle(instance, styleProvider.get());
    Tracks1VmMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    // Each provider is queried once per built instance, in a fixed order.
    Tracks1VmMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    return instance;
  }

  public static Tracks1VmFactory create(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider) {
    return new Tracks1VmFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * Creates the bare instance with no injected fields set.
   */
  public static Tracks1VM newInstance() {
    return new Tracks1VM();
  }
}

/*
 * Builds Tracks1VM objects for Dagger. get calls newInstance and then sets four fields: strings,
 * style, primary color and hero icon color. Each value comes fresh from its stored Provider and is
 * set through the static setters in Tracks1VmMembersInjector. Unlike NowPlaying3VmFactory, it has
 * no player to inject.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

public final class Tracks1VmFactory implements Factory<Tracks1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public Tracks1VmFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  @Override
  public Tracks1VM get() {
    // Fields are set only after construction, so Tracks1VM's constructor sees all four as null.
    Tracks1VM instance = newInstance();
    // A Provider that throws aborts get before the instance is returned. A null value is stored
    // unchecked.
    Tracks1VmMembersInjector.injectStrings(instance, stringsProvider.get());
    Tracks1VmMembersInjector.injectStyle(instance, styleProvider.get());
    Tracks1VmMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    Tracks1VmMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    return instance;
  }

  public static Tracks1VmFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new Tracks1VmFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * newInstance returns an empty Tracks1VM. Its four fields stay unset until injected.
   */
  public static Tracks1VM newInstance() {
    return new Tracks1VM();
  }
}

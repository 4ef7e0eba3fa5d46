/*
 * Fills the injectable fields of an existing NowPlaying3VM. injectMembers pulls one value from
 * each of five stored Providers and assigns it through the static inject methods. Those methods
 * write straight to the view model's fields, so the fields must be reachable from this package.
 * NowPlaying3VmFactory calls the same static methods, so every field assignment for NowPlaying3VM
 * goes through this class.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import javax.inject.Provider;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

import dagger.MembersInjector;

public final class NowPlaying3VmMembersInjector implements MembersInjector<NowPlaying3VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<PlayerController> playerProvider;

  public NowPlaying3VmMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider, Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(NowPlaying3VM instance) {
    // Every call overwrites the current field values, so calling injectMembers twice replaces all
    // five with new Provider results. No value is null-checked before it is stored.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * The declared return type is the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<NowPlaying3VM> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider,
      Provider<PlayerController> playerProvider) {
    return new NowPlaying3VmMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * The static setters take a ready value rather than a Provider. That lets a caller set one field
   * on its own, as the factory does for each field in turn.
   */
  public static void injectHeroIconColor(NowPlaying3VM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  /**
   * The PlayerController is stored as given. Whether several view models share one player depends
   * on how its Provider is bound.
   */
  public static void injectPlayer(NowPlaying3VM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(NowPlaying3VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(NowPlaying3VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NowPlaying3VM instance, Styles.Style style) {
    instance.style = style;
  }
}

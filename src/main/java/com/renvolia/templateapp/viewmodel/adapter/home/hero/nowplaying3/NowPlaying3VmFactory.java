/*
 * Builds NowPlaying3VM objects for Dagger. get creates an empty instance through newInstance, then
 * fills five fields in turn: strings, style, primary color, hero icon color and player. Each value
 * comes from its stored Provider and is handed to the matching static setter in
 * NowPlaying3VmMembersInjector. The factory keeps the Providers, not their values, so every get
 * call asks each Provider again. Whether that yields fresh or shared objects depends on how those
 * Providers were bound.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

public final class NowPlaying3VmFactory implements Factory<NowPlaying3VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<PlayerController> playerProvider;

  public NowPlaying3VmFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider, Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public NowPlaying3VM get() {
    // The no-argument constructor runs before any field is set. Code in NowPlaying3VM's
    // constructor therefore still sees all five injected fields as null.
    NowPlaying3VM instance = newInstance();
    // If any Provider throws, the exception leaves get, and the partly filled instance is never
    // returned. A null from a Provider is stored without any check.
    NowPlaying3VmMembersInjector.injectStrings(instance, stringsProvider.get());
    NowPlaying3VmMembersInjector.injectStyle(instance, styleProvider.get());
    NowPlaying3VmMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    NowPlaying3VmMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    NowPlaying3VmMembersInjector.injectPlayer(instance, playerProvider.get());
    // Each get call returns a new NowPlaying3VM, because newInstance always calls the constructor.
    return instance;
  }

  public static NowPlaying3VmFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider,
      Provider<PlayerController> playerProvider) {
    return new NowPlaying3VmFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * newInstance returns an object with no injected fields. A caller that uses it directly must
   * fill them, for example through NowPlaying3VmMembersInjector.injectMembers.
   */
  public static NowPlaying3VM newInstance() {
    return new NowPlaying3VM();
  }
}

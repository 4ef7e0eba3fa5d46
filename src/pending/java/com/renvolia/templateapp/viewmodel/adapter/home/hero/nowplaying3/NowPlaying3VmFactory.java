package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.b_2;

import j00.a_2;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

/**
 * Builds a NowPlaying3VM and fills its five injected fields from the given providers.
 */
public final class NowPlaying3VmFactory implements b_2<NowPlaying3VM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  private final a_2<Styles.Style> styleProvider;

  private final a_2<PrimaryColor> primaryColorProvider;

  private final a_2<HeroIconColor> heroIconColorProvider;

  private final a_2<PlayerController> playerProvider;

  public NowPlaying3VmFactory(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider, a_2<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public NowPlaying3VM get() {
    // The view model is created empty, and its fields are only set after construction, so they are
    // unset inside its constructor.
    NowPlaying3VM instance = newInstance();
    // Each provider's get() is called once per built instance, so every instance gets whatever
    // value its provider returns at that moment.
    NowPlaying3VmMembersInjector.injectStrings(instance, stringsProvider.get());
    NowPlaying3VmMembersInjector.injectStyle(instance, styleProvider.get());
    NowPlaying3VmMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    NowPlaying3VmMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    // The field setters are shared with NowPlaying3VmMembersInjector, so both paths assign the
    // same fields the same way.
    NowPlaying3VmMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static NowPlaying3VmFactory create(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider,
      a_2<PlayerController> playerProvider) {
    return new NowPlaying3VmFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * Creates the bare instance with no injected fields set.
   */
  public static NowPlaying3VM newInstance() {
    return new NowPlaying3VM();
  }
}

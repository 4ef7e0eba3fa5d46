package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import j00.a_2;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;

import uz.b_2;

/**
 * Fills the five injected fields of an already constructed NowPlaying3VM, such as one created
 * outside this factory.
 */
public final class NowPlaying3VmMembersInjector implements b_2<NowPlaying3VM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  private final a_2<Styles.Style> styleProvider;

  private final a_2<PrimaryColor> primaryColorProvider;

  private final a_2<HeroIconColor> heroIconColorProvider;

  private final a_2<PlayerController> playerProvider;

  public NowPlaying3VmMembersInjector(a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider, a_2<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(NowPlaying3VM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static b_2<NowPlaying3VM> create(
      a_2<Languages.Language.Strings> stringsProvider,
      a_2<Styles.Style> styleProvider, a_2<PrimaryColor> primaryColorProvider,
      a_2<HeroIconColor> heroIconColorProvider,
      a_2<PlayerController> playerProvider) {
    return new NowPlaying3VmMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * These static setters write the fields directly, so the fields must not be private and must
   * keep these exact names.
   */
  public static void injectHeroIconColor(NowPlaying3VM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  /**
   * The player field is filled here only; Tracks1VM has no such field.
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

  /**
   * The same setters are called by NowPlaying3VmFactory, so changing one changes both injection
   * paths.
   */
  public static void injectStyle(NowPlaying3VM instance, Styles.Style style) {
    instance.style = style;
  }
}

/*
 * Field injector for StationChangeActivityVM. injectMembers takes one value from each of the
 * style, player and primary color providers and assigns it through static methods that the factory
 * also calls directly. Those methods write the view model's fields themselves, so the fields must
 * stay visible from this package.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class StationChangeActivityVMMembersInjector implements MembersInjector<StationChangeActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StationChangeActivityVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<StationChangeActivityVM> create(
      Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StationChangeActivityVMMembersInjector(styleProvider, playerProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(StationChangeActivityVM instance) {
    // Runs in the order style, player, primary color, so if a provider throws, the fields set
    // before it keep their new values.
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Plain assignment with no null check, so whatever the provider gives, null included, is stored.
   */
  public static void injectStyle(StationChangeActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPlayer(StationChangeActivityVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(StationChangeActivityVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

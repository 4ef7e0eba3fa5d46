/*
 * Builds StationChangeActivityVM for dependency injection. get makes it with the no-argument
 * constructor, then fills style, player and primary color from the three providers through the
 * members injector's static setters. create only wraps the providers, and newInstance on its own
 * returns a view model with none of those fields set.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class StationChangeActivityVMFactory implements Factory<StationChangeActivityVM> {
  /**
   * Providers are stored, not resolved, so each get call asks every provider again.
   */
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StationChangeActivityVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public StationChangeActivityVM get() {
    StationChangeActivityVM instance = newInstance();
    // Fields are set after construction in the order style, player, primary color, and a provider
    // that throws means the instance is never returned.
    StationChangeActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    StationChangeActivityVMMembersInjector.injectPlayer(instance, playerProvider.get());
    StationChangeActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StationChangeActivityVMFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StationChangeActivityVMFactory(styleProvider, playerProvider, primaryColorProvider);
  }

  public static StationChangeActivityVM newInstance() {
    return new StationChangeActivityVM();
  }
}

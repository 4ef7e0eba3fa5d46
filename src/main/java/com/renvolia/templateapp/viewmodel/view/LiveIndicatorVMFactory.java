/*
 * Builds LiveIndicatorVM instances for Dagger from providers of a PlayerController, strings and
 * PrimaryColor. Each get() makes a new LiveIndicatorVM and sets the player, strings and
 * primaryColor fields, in that order, through LiveIndicatorVMInjector's static setters.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class LiveIndicatorVMFactory implements Factory<LiveIndicatorVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LiveIndicatorVMFactory(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public LiveIndicatorVM get() {
    // The object is bare after the no-argument constructor. The three fields are set only
    // afterwards, each from a fresh provider call.
    LiveIndicatorVM instance = newInstance();
    LiveIndicatorVMInjector.injectPlayer(instance, playerProvider.get());
    LiveIndicatorVMInjector.injectStrings(instance, stringsProvider.get());
    LiveIndicatorVMInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static LiveIndicatorVMFactory create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    // Provider order here must match the constructor: player, strings, primaryColor.
    return new LiveIndicatorVMFactory(playerProvider, stringsProvider, primaryColorProvider);
  }

  public static LiveIndicatorVM newInstance() {
    return new LiveIndicatorVM();
  }
}

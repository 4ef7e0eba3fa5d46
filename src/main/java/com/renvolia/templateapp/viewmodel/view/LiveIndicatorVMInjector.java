/*
 * Fills the player, strings and primaryColor fields of an existing LiveIndicatorVM. injectMembers
 * asks each of the three stored providers for a value and hands it to the matching static setter.
 * LiveIndicatorVMFactory calls the same setters after construction.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.framework.base.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class LiveIndicatorVMInjector implements MembersInjector<LiveIndicatorVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LiveIndicatorVMInjector(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(LiveIndicatorVM instance) {
    // Every call fetches new values, so a repeat injection overwrites player, strings and
    // primaryColor on the same object.
    injectPlayer(instance, playerProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<LiveIndicatorVM> create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new LiveIndicatorVMInjector(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * The setters write fields directly and accept null, so the target fields must stay visible
   * within this package.
   */
  public static void injectPlayer(LiveIndicatorVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectStrings(LiveIndicatorVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Replaces any primaryColor already set on the instance.
   */
  public static void injectPrimaryColor(LiveIndicatorVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

/*
 * Sets the style and player fields of an existing HomeHeroVM from its two stored providers, style
 * first. HomeHeroVMFactory also uses the static setters after construction.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.framework.base.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeHeroVMInjector implements MembersInjector<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  public HomeHeroVMInjector(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(HomeHeroVM instance) {
    // Both values are fetched anew on every injectMembers call.
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static MembersInjector<HomeHeroVM> create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    return new HomeHeroVMInjector(styleProvider, playerProvider);
  }

  public static void injectStyle(HomeHeroVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPlayer(HomeHeroVM instance, PlayerController player) {
    // Direct assignment with no null check; a previously set controller is simply replaced, not
    // released or stopped here.
    instance.player = player;
  }
}

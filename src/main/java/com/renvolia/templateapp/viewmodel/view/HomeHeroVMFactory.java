/*
 * Builds HomeHeroVM instances for Dagger. Each get() creates a new HomeHeroVM and sets its style
 * and player fields from the two stored providers, using HomeHeroVMInjector's static setters.
 */
package com.renvolia.templateapp.viewmodel.view;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeHeroVMFactory implements Factory<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  public HomeHeroVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public HomeHeroVM get() {
    HomeHeroVM instance = newInstance();
    HomeHeroVMInjector.injectStyle(instance, styleProvider.get());
    // The PlayerController comes from its provider on every get(). Whether instances share one
    // controller depends on that provider's binding.
    HomeHeroVMInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static HomeHeroVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    return new HomeHeroVMFactory(styleProvider, playerProvider);
  }

  public static HomeHeroVM newInstance() {
    return new HomeHeroVM();
  }
}

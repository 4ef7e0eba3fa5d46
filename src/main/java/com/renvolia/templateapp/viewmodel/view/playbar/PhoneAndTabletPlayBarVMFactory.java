/*
 * Builds PhoneAndTabletPlayBarVM objects for Dagger. Each get() constructs a bare instance through
 * newInstance, then fills its four dependency fields through the static setters of
 * PhoneAndTabletPlayBarVMMembersInjector, taking one value from each stored Provider. The factory
 * keeps no state besides those providers, so whether instances share dependencies depends on the
 * providers passed to create.
 */
package com.renvolia.templateapp.viewmodel.view.playbar;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.lifecycle2.AppLifecycleManager;
import app.theme.PlayBarBgColor;

public final class PhoneAndTabletPlayBarVMFactory implements Factory<PhoneAndTabletPlayBarVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PlayBarBgColor> playBarBgColorProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public PhoneAndTabletPlayBarVMFactory(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.playBarBgColorProvider = playBarBgColorProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  @Override
  public PhoneAndTabletPlayBarVM get() {
    // The object must exist before its fields can be assigned, so construction comes first; the
    // object newInstance returns has none of the four fields set by this class.
    PhoneAndTabletPlayBarVM instance = newInstance();
    // Each provider's get() is called once per factory get(), in the order player, strings,
    // background colour, lifecycle manager.
    PhoneAndTabletPlayBarVMMembersInjector.injectPlayer(instance, playerProvider.get());
    PhoneAndTabletPlayBarVMMembersInjector.injectStrings(instance, stringsProvider.get());
    PhoneAndTabletPlayBarVMMembersInjector.injectPlayBarBgColor(instance, playBarBgColorProvider.get());
    PhoneAndTabletPlayBarVMMembersInjector.injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
    return instance;
  }

  public static PhoneAndTabletPlayBarVMFactory create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new PhoneAndTabletPlayBarVMFactory(playerProvider, stringsProvider, playBarBgColorProvider, appLifecycleManagerProvider);
  }

  /**
   * Callers who use this without the factory must inject the four members themselves.
   */
  public static PhoneAndTabletPlayBarVM newInstance() {
    return new PhoneAndTabletPlayBarVM();
  }
}

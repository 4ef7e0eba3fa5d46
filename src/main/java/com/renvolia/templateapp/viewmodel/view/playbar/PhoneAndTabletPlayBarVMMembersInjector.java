/*
 * Assigns the four dependency fields of a PhoneAndTabletPlayBarVM that already exists.
 * injectMembers takes one value from each stored Provider and hands it to the matching static
 * setter. PhoneAndTabletPlayBarVMFactory calls those same setters right after constructing an
 * instance, so both paths write the fields the same way. The setters assign the fields directly,
 * which needs them to be reachable from this package.
 */
package com.renvolia.templateapp.viewmodel.view.playbar;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.lifecycle2.AppLifecycleManager;
import app.theme.PlayBarBgColor;

public final class PhoneAndTabletPlayBarVMMembersInjector implements MembersInjector<PhoneAndTabletPlayBarVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PlayBarBgColor> playBarBgColorProvider;

  private final Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public PhoneAndTabletPlayBarVMMembersInjector(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.playBarBgColorProvider = playBarBgColorProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  public static MembersInjector<PhoneAndTabletPlayBarVM> create(
      Provider<PlayerController> playerProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    return new PhoneAndTabletPlayBarVMMembersInjector(playerProvider, stringsProvider, playBarBgColorProvider, appLifecycleManagerProvider);
  }

  @Override
  public void injectMembers(PhoneAndTabletPlayBarVM instance) {
    // Each call pulls a fresh value from its provider, so injecting the same instance twice
    // overwrites all four fields with what the providers return the second time.
    injectPlayer(instance, playerProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPlayBarBgColor(instance, playBarBgColorProvider.get());
    injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
  }

  /**
   * No null check: a null argument is stored as is.
   */
  public static void injectPlayer(PhoneAndTabletPlayBarVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectStrings(PhoneAndTabletPlayBarVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPlayBarBgColor(PhoneAndTabletPlayBarVM instance,
      PlayBarBgColor playBarBgColor) {
    instance.playBarBgColor = playBarBgColor;
  }

  /**
   * The factory calls this setter by this exact name, so renaming it or the field means changing
   * the factory too.
   */
  public static void injectAppLifecyleManeger(PhoneAndTabletPlayBarVM instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }
}

/*
 * Builds a TAPlayBarVM in two steps: construct it with no arguments, then set its strings, style,
 * player and primary colour through the static setters of PlayBarVMMembersInjector. Each get()
 * call asks all four providers again and returns a new view model, so whether the injected objects
 * are shared depends on how those providers are bound. newInstance() gives the bare object with
 * none of these fields set.
 */
package app.playbar.injection;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayBarVMFactory implements Factory<TAPlayBarVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlayBarVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Only wraps the constructor and stores the providers without calling any of them.
   */
  public static PlayBarVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PlayBarVMFactory(stringsProvider, styleProvider, playerProvider, primaryColorProvider);
  }

  public static TAPlayBarVM newInstance() {
    return new TAPlayBarVM();
  }

  @Override
  public TAPlayBarVM get() {
    // Fields are set in the same order as PlayBarVMMembersInjector.injectMembers; if a provider
    // throws partway, the half-filled instance is never returned.
    TAPlayBarVM instance = newInstance();
    PlayBarVMMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayBarVMMembersInjector.injectStyle(instance, styleProvider.get());
    PlayBarVMMembersInjector.injectPlayer(instance, playerProvider.get());
    PlayBarVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}

/*
 * Builds a new NowPlaying2VM on each get() call. The no-argument constructor runs first, and then
 * four fields are set: strings, style, primaryColor and player. Each of the four providers is read
 * once per call, and its value goes through the static setters of NowPlaying2VMMembersInjector.
 * The factory keeps the providers rather than their values, so nothing is cached between calls.
 */
package nowplaying2.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class NowPlaying2VMFactory implements Factory<NowPlaying2VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public NowPlaying2VMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public NowPlaying2VM get() {
    // The constructor runs before any field is injected, so it cannot use strings, style,
    // primaryColor or player.
    NowPlaying2VM instance = newInstance();
    NowPlaying2VMMembersInjector.injectStrings(instance, stringsProvider.get());
    NowPlaying2VMMembersInjector.injectStyle(instance, styleProvider.get());
    NowPlaying2VMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    // The player is set last, so it is the final step before the instance is returned.
    NowPlaying2VMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static NowPlaying2VMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new NowPlaying2VMFactory(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
  }

  public static NowPlaying2VM newInstance() {
    // A bare instance from this public method has all four injected fields unset until someone
    // calls the setters.
    return new NowPlaying2VM();
  }
}

/*
 * Builds Podcasts1VM objects for Dagger. Each get() makes a fresh instance with the no-argument
 * constructor. It then fills the strings, style, primary color and player fields through
 * Podcasts1VMMembersInjector's static setters. The four providers are captured once at
 * construction. create() is a plain wrapper around the constructor and caches nothing, so two
 * calls give two separate factories.
 */
package app.di.podcasts1;

import javax.inject.Provider;
import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;

import dagger.internal.Factory;

public final class Podcasts1VMFactory implements Factory<Podcasts1VM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> stylesProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public Podcasts1VMFactory(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.stylesProvider = stylesProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public Podcasts1VM get() {
    // A new object on every call. The four provider lookups come after construction, so the
    // constructor runs before any of these fields is injected.
    Podcasts1VM instance = newInstance();
    Podcasts1VMMembersInjector.injectStrings(instance, stringsProvider.get());
    Podcasts1VMMembersInjector.injectStyle(instance, stylesProvider.get());
    Podcasts1VMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    // The player is set last. If an earlier provider throws, no instance is returned and the
    // player provider is never asked.
    Podcasts1VMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static Podcasts1VMFactory create(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new Podcasts1VMFactory(stringsProvider, stylesProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Returns an instance with none of the four fields injected yet. get() relies on this to
   * construct first and inject afterwards.
   */
  public static Podcasts1VM newInstance() {
    return new Podcasts1VM();
  }
}

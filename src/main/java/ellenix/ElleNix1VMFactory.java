/*
 * Creates ElleNix1VM objects for dependency injection. get() builds a bare instance through
 * newInstance() and then sets its style, strings, primary colour and player through the static
 * setters of ElleNix1VMMembersInjector, with one provider lookup per field. The four providers are
 * fixed at construction and read again on every get(), so whether calls share dependency objects
 * depends on how those providers are scoped.
 */
package ellenix;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

/**
 * Builds a ElleNix1VM and injects four fields, including the player controller besides the
 * shared style, strings and colour.
 */
public final class ElleNix1VMFactory implements Factory<ElleNix1VM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public ElleNix1VMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public ElleNix1VM get() {
    // The instance must exist before injection because the setters assign fields on an existing
    // object. Providers are queried in the order style, strings, colour, player, and an exception
    // from any of them propagates, so the instance is never returned.
    ElleNix1VM instance = newInstance();
    ElleNix1VMMembersInjector.injectStyle(instance, styleProvider.get());
    ElleNix1VMMembersInjector.injectStrings(instance, stringsProvider.get());
    ElleNix1VMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    ElleNix1VMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it stores the providers and calls none of them until
   * get() runs.
   */
  public static ElleNix1VMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new ElleNix1VMFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Bare construction for callers that inject later through ElleNix1VMMembersInjector.
   */
  public static ElleNix1VM newInstance() {
    return new ElleNix1VM();
  }
}

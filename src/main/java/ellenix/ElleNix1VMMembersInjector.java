/*
 * Fills the four injectable fields of an ElleNix1VM that already exists. injectMembers sets them
 * all at once from the providers stored at construction, while the static setters set them one at
 * a time and are also what ElleNix1VMFactory calls after construction. Each setter writes the
 * ElleNix1VM field directly, so those fields must be reachable from this package. A setter
 * replaces any earlier value without checking it, including null.
 */
package ellenix;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.theme.PrimaryColor;

/**
 * Sets style, strings, primary colour and player on an existing ElleNix1VM.
 */
public final class ElleNix1VMMembersInjector implements MembersInjector<ElleNix1VM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public ElleNix1VMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers; no provider is
   * read until that method runs.
   */
  public static MembersInjector<ElleNix1VM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new ElleNix1VMMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(ElleNix1VM instance) {
    // Each provider is called once per injection, in the same order the factory uses. If a later
    // provider throws, the fields set before it stay assigned and the rest keep their old values.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectStyle(ElleNix1VM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(ElleNix1VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(ElleNix1VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(ElleNix1VM instance, PlayerController player) {
    instance.player = player;
  }
}

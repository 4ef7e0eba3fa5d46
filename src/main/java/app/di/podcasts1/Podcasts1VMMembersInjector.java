/*
 * Fills the strings, style, primary color and player fields of a Podcasts1VM that already exists.
 * injectMembers reads one value from each of the four providers stored at construction and passes
 * it to the matching static setter. Podcasts1VMFactory reuses those setters when it builds a new
 * instance. Each setter assigns a field in another package directly, so those fields are public,
 * and a null argument is stored as is.
 */
package app.di.podcasts1;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;

public final class Podcasts1VMMembersInjector implements MembersInjector<Podcasts1VM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> stylesProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public Podcasts1VMMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.stylesProvider = stylesProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers see only injectMembers. The
   * static setters are still reachable through the class name.
   */
  public static MembersInjector<Podcasts1VM> create(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new Podcasts1VMMembersInjector(stringsProvider, stylesProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(Podcasts1VM instance) {
    // Runs in the order strings, style, primary color, player. Calling it again asks every
    // provider anew and overwrites all four fields. An exception from one provider leaves the
    // fields after it untouched.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, stylesProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectStrings(Podcasts1VM instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(Podcasts1VM instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(Podcasts1VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Like the other setters, this one replaces any earlier value and does not check the argument.
   */
  public static void injectPlayer(Podcasts1VM instance, PlayerController player) {
    instance.player = player;
  }
}

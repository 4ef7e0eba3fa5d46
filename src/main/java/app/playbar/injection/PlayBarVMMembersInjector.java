/*
 * Sets the four injected fields of an existing TAPlayBarVM: injectMembers pulls one value from
 * each provider and passes it to a static setter that writes the matching field directly.
 * PlayBarVMFactory reuses those static setters after constructing an instance, so both paths leave
 * the object in the same state. The setters do no checks, so a null is stored as is, and calling
 * injectMembers again overwrites the fields with fresh provider results.
 */
package app.playbar.injection;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PlayBarVMMembersInjector implements MembersInjector<TAPlayBarVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlayBarVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<TAPlayBarVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PlayBarVMMembersInjector(stringsProvider, styleProvider, playerProvider, primaryColorProvider);
  }

  /**
   * The order is strings, style, player, primary colour; a provider failure partway through leaves
   * earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(TAPlayBarVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Plain assignment; the three setters below follow the same pattern for their own fields.
   */
  public static void injectStrings(TAPlayBarVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(TAPlayBarVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPlayer(TAPlayBarVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(TAPlayBarVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

/*
 * Fills the style, strings, primaryColor and player fields of an existing RecordMessageFragmentVM
 * from four providers. injectMembers reads each provider once per call and hands the value to a
 * matching static setter, and the factory reuses those setters after construction, so both paths
 * assign the fields identically.
 */
package app.viewmodel.recordmessage;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class RecordMessageFragmentVMMembersInjector
    implements MembersInjector<RecordMessageFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public RecordMessageFragmentVMMembersInjector(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(RecordMessageFragmentVM instance) {
    // Fixed order style, strings, primary color, player; a provider that throws stops the
    // sequence, and calling injectMembers again replaces all four values with fresh ones.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static MembersInjector<RecordMessageFragmentVM> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new RecordMessageFragmentVMMembersInjector(
        styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Each setter writes the field directly, which needs the field to be public because the view
   * model lives in a different package; an earlier value is simply overwritten.
   */
  public static void injectStyle(RecordMessageFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(
      RecordMessageFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(
      RecordMessageFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * The PlayerController is stored as given; nothing here starts or stops it.
   */
  public static void injectPlayer(
      RecordMessageFragmentVM instance, PlayerController player) {
    instance.player = player;
  }
}

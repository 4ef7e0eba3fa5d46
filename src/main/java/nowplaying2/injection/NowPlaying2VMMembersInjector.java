/*
 * Fills the strings, style, primaryColor and player fields of a NowPlaying2VM that already exists.
 * injectMembers reads each of the four providers once per call and hands the values to the static
 * setters. NowPlaying2VMFactory calls those same setters right after it constructs an instance, so
 * both paths write the fields the same way. The setters assign the fields directly, so those
 * fields must be visible from this package.
 */
package nowplaying2.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class NowPlaying2VMMembersInjector implements MembersInjector<NowPlaying2VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public NowPlaying2VMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<NowPlaying2VM> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new NowPlaying2VMMembersInjector(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(NowPlaying2VM instance) {
    // Repeating this on one instance fetches fresh values and overwrites all four fields.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Each setter stores its value as given, with no null check; a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectStrings(NowPlaying2VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NowPlaying2VM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(NowPlaying2VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(NowPlaying2VM instance, PlayerController player) {
    // Replaces any PlayerController already held by the instance; the previous one is simply
    // dropped from this field.
    instance.player = player;
  }
}

/*
 * Writes style, strings, primaryColor and player onto an existing SettingsFragmentVM.
 * injectMembers takes one value from each of the four stored providers and passes it to the
 * matching static inject method. SettingsFragmentVMFactory calls those same static methods after
 * constructing a new view model, so both paths share identical field writes.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class SettingsFragmentVMMembersInjector implements MembersInjector<SettingsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * Supplies the PlayerController; it is read afresh on each injectMembers call.
   */
  private final Provider<PlayerController> playerProvider;

  public SettingsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface type.
   */
  public static MembersInjector<SettingsFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new SettingsFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentVM instance) {
    // The four fields are set in a fixed order: style, strings, primaryColor, then player. Calling
    // this again on the same instance replaces all four with the providers' current values.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Direct field assignment; the field must be accessible from this package, and null is stored
   * unchanged.
   */
  public static void injectStyle(SettingsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(SettingsFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(SettingsFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Writes the player field directly with the given PlayerController, without any null check.
   */
  public static void injectPlayer(SettingsFragmentVM instance, PlayerController player) {
    instance.player = player;
  }
}

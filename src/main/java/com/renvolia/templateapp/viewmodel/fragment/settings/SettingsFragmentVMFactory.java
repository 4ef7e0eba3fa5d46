/*
 * Builds SettingsFragmentVM objects for Dagger, which has the largest dependency set here: style,
 * strings, primaryColor and a PlayerController. get runs the no-argument constructor, then assigns
 * the four fields in that order through the static setters of SettingsFragmentVMMembersInjector.
 * All four providers are queried on every get call, so the resulting values depend on their
 * bindings.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFragmentVMFactory implements Factory<SettingsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * This provider supplies the PlayerController written into the view model's player field.
   */
  private final Provider<PlayerController> playerProvider;

  public SettingsFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public SettingsFragmentVM get() {
    // No field is set while the SettingsFragmentVM constructor runs, because all four are written
    // only after it returns.
    SettingsFragmentVM instance = newInstance();
    SettingsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    // The player is injected last, after the three appearance and text dependencies.
    SettingsFragmentVMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  /**
   * Static creation path passing the four providers unchanged to the constructor.
   */
  public static SettingsFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new SettingsFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  public static SettingsFragmentVM newInstance() {
    return new SettingsFragmentVM();
  }
}

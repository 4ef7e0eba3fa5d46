/*
 * Sets the style, strings, primaryColor and player fields of an existing OnDemandDetailFragmentVM.
 * injectMembers pulls all four values from the held providers, while each static inject method
 * writes a single field from its argument with no check, so null is stored as given.
 * OnDemandDetailFragmentVMFactory uses these same static methods after constructing a view model,
 * so changing a field here changes both injection paths.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class OnDemandDetailFragmentVMMembersInjector implements MembersInjector<OnDemandDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * Asked once on every injectMembers call; a provider that returns a new PlayerController each
   * time gives each injected view model its own controller.
   */
  private final Provider<PlayerController> playerProvider;

  public OnDemandDetailFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<OnDemandDetailFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new OnDemandDetailFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Overwrites any player already held by the instance without releasing it.
   */
  public static void injectPlayer(OnDemandDetailFragmentVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(OnDemandDetailFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(OnDemandDetailFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandDetailFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * The fields are filled in the same order as in the factory, style then strings then primary
   * color then player; an exception from a later provider leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(OnDemandDetailFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }
}

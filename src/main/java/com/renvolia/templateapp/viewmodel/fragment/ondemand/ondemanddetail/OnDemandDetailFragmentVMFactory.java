/*
 * Creates OnDemandDetailFragmentVM objects for Dagger by pairing a no-argument constructor with
 * four field writes: style, strings, primary color and player controller. Each value comes from
 * its own provider on every get call. The field assignments live in the static methods of
 * OnDemandDetailFragmentVMMembersInjector, so this factory and that injector always set the same
 * fields in the same way.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class OnDemandDetailFragmentVMFactory implements Factory<OnDemandDetailFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  /**
   * Supplies the PrimaryColor value that ends up in the view model's primaryColor field.
   */
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * Supplies the PlayerController for the player field; it is queried anew on each get, so whether
   * instances share one controller depends on how this provider is bound.
   */
  private final Provider<PlayerController> playerProvider;

  public OnDemandDetailFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public OnDemandDetailFragmentVM get() {
    // Each provider is asked exactly once, in the order style, strings, primary color, player; if
    // any provider throws, the half-filled instance is never returned.
    OnDemandDetailFragmentVM instance = newInstance();
    OnDemandDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    OnDemandDetailFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    OnDemandDetailFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    OnDemandDetailFragmentVMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static OnDemandDetailFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new OnDemandDetailFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Yields an instance whose style, strings, primaryColor and player fields are all unset.
   */
  public static OnDemandDetailFragmentVM newInstance() {
    return new OnDemandDetailFragmentVM();
  }
}

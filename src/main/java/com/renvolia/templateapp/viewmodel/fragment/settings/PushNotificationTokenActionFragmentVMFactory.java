/*
 * Builds PushNotificationTokenActionFragmentVM objects for Dagger. Only two dependencies are
 * injected, strings and primaryColor, with no style. get constructs the view model, then assigns
 * both fields through the static setters of PushNotificationTokenActionFragmentVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import com.renvolia.templateapp.core.languages.Languages;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushNotificationTokenActionFragmentVMFactory implements Factory<PushNotificationTokenActionFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PushNotificationTokenActionFragmentVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PushNotificationTokenActionFragmentVM get() {
    // Both fields are still unset while the constructor runs, because they are written only after
    // it returns.
    PushNotificationTokenActionFragmentVM instance = newInstance();
    // Strings are written before primaryColor, the same order that injectMembers uses.
    PushNotificationTokenActionFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    PushNotificationTokenActionFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Static creation path taking the same two providers as the constructor.
   */
  public static PushNotificationTokenActionFragmentVMFactory create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PushNotificationTokenActionFragmentVMFactory(stringsProvider, primaryColorProvider);
  }

  public static PushNotificationTokenActionFragmentVM newInstance() {
    return new PushNotificationTokenActionFragmentVM();
  }
}

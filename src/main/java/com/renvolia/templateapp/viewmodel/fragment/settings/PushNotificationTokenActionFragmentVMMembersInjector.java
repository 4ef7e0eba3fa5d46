/*
 * Writes strings and primaryColor onto an existing PushNotificationTokenActionFragmentVM.
 * injectMembers draws one value from each stored provider and routes it through the static inject
 * methods, which PushNotificationTokenActionFragmentVMFactory also uses after constructing an
 * instance.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings;

import com.renvolia.templateapp.core.languages.Languages;

import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class PushNotificationTokenActionFragmentVMMembersInjector implements MembersInjector<PushNotificationTokenActionFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PushNotificationTokenActionFragmentVMMembersInjector(
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface type.
   */
  public static MembersInjector<PushNotificationTokenActionFragmentVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PushNotificationTokenActionFragmentVMMembersInjector(stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(PushNotificationTokenActionFragmentVM instance) {
    // Strings are set first, then primaryColor. The providers are read on each call, so injecting
    // again overwrites both fields.
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Direct field write; the strings field must be visible to this package, and a null value is
   * stored as is.
   */
  public static void injectStrings(PushNotificationTokenActionFragmentVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Assigns primaryColor the same way, with no check on the value.
   */
  public static void injectPrimaryColor(PushNotificationTokenActionFragmentVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

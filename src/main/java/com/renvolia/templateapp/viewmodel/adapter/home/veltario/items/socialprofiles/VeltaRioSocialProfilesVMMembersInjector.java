/*
 * Sets the strings field of an existing VeltaRioSocialProfilesVM: injectMembers takes the value
 * from its own provider, while the factory passes one straight to the static injectStrings.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the strings straight into the VeltaRioSocialProfilesVM fields.
 */
public final class VeltaRioSocialProfilesVMMembersInjector implements MembersInjector<VeltaRioSocialProfilesVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioSocialProfilesVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<VeltaRioSocialProfilesVM> create(Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioSocialProfilesVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(VeltaRioSocialProfilesVM instance) {
    // Each call reads the provider again and overwrites any strings set earlier.
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(VeltaRioSocialProfilesVM instance, Languages.Language.Strings strings) {
    // A null value is stored as is; nothing here checks it.
    instance.strings = strings;
  }
}

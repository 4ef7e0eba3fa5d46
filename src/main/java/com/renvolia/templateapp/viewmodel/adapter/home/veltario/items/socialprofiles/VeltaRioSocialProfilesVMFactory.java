/*
 * Dagger factory that creates a VeltaRioSocialProfilesVM and sets only its strings, through the
 * static setter of VeltaRioSocialProfilesVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VeltaRioSocialProfilesVM and sets the strings its binding and cells read.
 */
public final class VeltaRioSocialProfilesVMFactory implements Factory<VeltaRioSocialProfilesVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioSocialProfilesVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public VeltaRioSocialProfilesVM get() {
    // Builds a fresh model per call and asks stringsProvider again each time, so no two calls
    // share a model.
    VeltaRioSocialProfilesVM instance = newInstance();
    VeltaRioSocialProfilesVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static VeltaRioSocialProfilesVMFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioSocialProfilesVMFactory(stringsProvider);
  }

  /**
   * Returns a model whose strings are not set yet; get fills them.
   */
  public static VeltaRioSocialProfilesVM newInstance() {
    return new VeltaRioSocialProfilesVM();
  }
}

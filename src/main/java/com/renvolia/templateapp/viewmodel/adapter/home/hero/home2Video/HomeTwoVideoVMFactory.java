/*
 * Dagger factory that builds a HomeTwoVideoVM with its no-argument constructor and then sets
 * strings and style through the static setters of HomeTwoVideoVMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HomeTwoVideoVM and sets the strings and style its binding and cells read.
 */
public final class HomeTwoVideoVMFactory implements Factory<HomeTwoVideoVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public HomeTwoVideoVMFactory(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public HomeTwoVideoVM get() {
    // Strings are set before style; each get makes a fresh model and calls both providers again,
    // so nothing is shared between calls.
    HomeTwoVideoVM instance = newInstance();
    HomeTwoVideoVMMembersInjector.injectStrings(instance, stringsProvider.get());
    HomeTwoVideoVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static HomeTwoVideoVMFactory create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new HomeTwoVideoVMFactory(stringsProvider, styleProvider);
  }

  /**
   * Returns a model with neither strings nor style set; only get or the members injector fills
   * those fields.
   */
  public static HomeTwoVideoVM newInstance() {
    return new HomeTwoVideoVM();
  }
}

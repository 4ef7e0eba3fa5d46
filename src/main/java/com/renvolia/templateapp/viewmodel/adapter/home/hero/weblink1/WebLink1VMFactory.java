/*
 * Dagger factory that creates a WebLink1VM and sets only its strings, through the static setter of
 * WebLink1VMMembersInjector.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebLink1VM and sets the strings its binding and cells read.
 */
public final class WebLink1VMFactory implements Factory<WebLink1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public WebLink1VMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public WebLink1VM get() {
    // A new model is built on each call and stringsProvider is asked again, so two calls never
    // share an instance.
    WebLink1VM instance = newInstance();
    WebLink1VMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static WebLink1VMFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new WebLink1VMFactory(stringsProvider);
  }

  /**
   * The returned model has no strings yet.
   */
  public static WebLink1VM newInstance() {
    return new WebLink1VM();
  }
}

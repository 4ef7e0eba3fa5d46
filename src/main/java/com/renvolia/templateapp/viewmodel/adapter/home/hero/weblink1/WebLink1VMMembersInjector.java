/*
 * Sets the strings field of an existing WebLink1VM. The value comes from its own provider in
 * injectMembers, or from a value passed to the static injectStrings, the path WebLink1VMFactory
 * takes.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the strings straight into the WebLink1VM fields.
 */
public final class WebLink1VMMembersInjector implements MembersInjector<WebLink1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public WebLink1VMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<WebLink1VM> create(Provider<Languages.Language.Strings> stringsProvider) {
    return new WebLink1VMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(WebLink1VM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(WebLink1VM instance, Languages.Language.Strings strings) {
    // Plain field write: a null value is stored unchanged and replaces any strings set earlier.
    instance.strings = strings;
  }
}

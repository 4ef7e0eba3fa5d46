/*
 * Field injection for OnDemandToolbarViewVM: injectMembers fetches strings from the provider and
 * assigns them through the static injectStrings, which OnDemandToolbarViewVMFactory also calls
 * with a value it fetched itself. A second call overwrites the field with whatever the provider
 * returns at that moment.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the strings straight into the OnDemandToolbarViewVM fields.
 */
public final class OnDemandToolbarViewVMMembersInjector implements MembersInjector<OnDemandToolbarViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public OnDemandToolbarViewVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<OnDemandToolbarViewVM> create(Provider<Languages.Language.Strings> stringsProvider) {
    return new OnDemandToolbarViewVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(OnDemandToolbarViewVM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(OnDemandToolbarViewVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

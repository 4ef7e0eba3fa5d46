/*
 * Fills the style and strings fields of an OtherAppVM that already exists. injectMembers reads
 * each provider once per call and passes the values to the static setters. The factory calls those
 * same setters right after it constructs a model, so both paths write the fields the same way.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the style and strings straight into the OtherAppVM fields.
 */
public final class OtherAppVMMembersInjector implements MembersInjector<OtherAppVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public OtherAppVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<OtherAppVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new OtherAppVMMembersInjector(styleProvider, stringsProvider);
  }

  @Override
  public void injectMembers(OtherAppVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null style is stored as it is, and a
   * later call overwrites the earlier value.
   */
  public static void injectStyle(OtherAppVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * This behaves like injectStyle, but for the strings field.
   */
  public static void injectStrings(OtherAppVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

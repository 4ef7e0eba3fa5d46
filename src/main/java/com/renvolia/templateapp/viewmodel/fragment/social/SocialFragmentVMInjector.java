/*
 * Sets the style and strings fields of an existing SocialFragmentVM. injectMembers pulls one value
 * from each stored provider and hands it to the static setters, which SocialFragmentVMFactory also
 * calls directly after construction.
 */
package com.renvolia.templateapp.viewmodel.fragment.social;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocialFragmentVMInjector implements MembersInjector<SocialFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public SocialFragmentVMInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(SocialFragmentVM instance) {
    // Style is set before strings, and any value already in either field is overwritten.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<SocialFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new SocialFragmentVMInjector(styleProvider, stringsProvider);
  }

  /**
   * Writes the field directly with no null check, so the field must stay visible within this
   * package for this to compile.
   */
  public static void injectStyle(SocialFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(SocialFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}

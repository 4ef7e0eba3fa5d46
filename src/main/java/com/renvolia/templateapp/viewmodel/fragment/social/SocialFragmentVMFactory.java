/*
 * Builds SocialFragmentVM instances for Dagger. The constructor keeps a Style provider and a
 * Strings provider, and each get() creates a fresh object, then fills its fields through the
 * static setters of SocialFragmentVMInjector.
 */
package com.renvolia.templateapp.viewmodel.fragment.social;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialFragmentVMFactory implements Factory<SocialFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public SocialFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SocialFragmentVM get() {
    // newInstance() only runs the no-argument constructor, so style and strings stay unset until
    // the two calls below. Each get() asks both providers again.
    SocialFragmentVM instance = newInstance();
    SocialFragmentVMInjector.injectStyle(instance, styleProvider.get());
    SocialFragmentVMInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static SocialFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new SocialFragmentVMFactory(styleProvider, stringsProvider);
  }

  public static SocialFragmentVM newInstance() {
    return new SocialFragmentVM();
  }
}

/*
 * Builds categories fragment view models for Dagger. The constructor stores two providers, and
 * each get call creates a new instance with the no-argument constructor. It then fills the style
 * and strings fields through the members injector's static setters. Nothing is cached, so every
 * get returns a fresh object and reads both providers again.
 */
package app.di.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM;

import javax.inject.Provider;

public final class CategoriesFragmentVMFactory implements dagger.internal.Factory<CategoriesFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public CategoriesFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static CategoriesFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new CategoriesFragmentVMFactory(styleProvider, stringsProvider);
  }

  public static CategoriesFragmentVM newInstance() {
    return new CategoriesFragmentVM();
  }

  @Override
  public CategoriesFragmentVM get() {
    CategoriesFragmentVM instance = newInstance();
    // Style is set before strings, the same order that injectMembers uses.
    CategoriesFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    CategoriesFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}

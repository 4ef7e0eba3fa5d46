/*
 * Fills the style and strings fields of an existing categories fragment view model from two
 * providers. The static injectStyle and injectStrings setters write the fields directly, so the
 * factory can reuse them right after construction. injectMembers takes one value from each
 * provider and applies style first. The target class sits in another package, so the Java language
 * requires these fields to be public.
 */
package app.di.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CategoriesFragmentVMMembersInjector implements MembersInjector<CategoriesFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public CategoriesFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<CategoriesFragmentVM> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new CategoriesFragmentVMMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStrings(CategoriesFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(CategoriesFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(CategoriesFragmentVM instance) {
    // Each call asks the providers again, so whether two instances share a style or strings object
    // depends on the provider bindings.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}

/*
 * Assigns strings and style on an already built CategoriesActivityVM. injectMembers reads each
 * provider once per call and hands the value to the static setters, which
 * CategoriesActivityVMFactory also calls directly after construction, so a new injected field
 * needs a setter here and a call in both places.
 */
package categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoriesActivityVMMembersInjector implements MembersInjector<CategoriesActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    public CategoriesActivityVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
                                         Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<CategoriesActivityVM> create(
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider) {
        return new CategoriesActivityVMMembersInjector(stringsProvider, styleProvider);
    }

    @Override
    public void injectMembers(CategoriesActivityVM instance) {
        // Each call asks the providers again; whether the same objects come back depends on how
        // the providers are scoped.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
    }

    public static void injectStrings(CategoriesActivityVM instance, Languages.Language.Strings strings) {
        // Direct field write with no null check, so strings must stay reachable from this package
        // and a null value is stored as is.
        instance.strings = strings;
    }

    public static void injectStyle(CategoriesActivityVM instance, Styles.Style style) {
        instance.style = style;
    }
}

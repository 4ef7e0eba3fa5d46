/*
 * Dagger factory that builds a CategoriesActivityVM and fills its strings and style fields from
 * the two providers it holds. get creates the object through newInstance, then passes each
 * provider's current value to the static setters of CategoriesActivityVMMembersInjector, strings
 * before style, so both the factory and the injector write the fields the same way.
 */
package categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoriesActivityVMFactory implements Factory<CategoriesActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    public CategoriesActivityVMFactory(Provider<Languages.Language.Strings> stringsProvider,
                                 Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    @Override
    public CategoriesActivityVM get() {
        // Fields are assigned only after the constructor returns, so code in the constructor runs
        // before strings and style are set.
        CategoriesActivityVM instance = newInstance();
        CategoriesActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
        CategoriesActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }

    /**
     * Static creation helper with the same effect as calling the public constructor with these
     * providers.
     */
    public static CategoriesActivityVMFactory create(
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider) {
        return new CategoriesActivityVMFactory(stringsProvider, styleProvider);
    }

    public static CategoriesActivityVM newInstance() {
        return new CategoriesActivityVM();
    }
}

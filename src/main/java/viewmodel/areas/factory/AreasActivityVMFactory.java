/*
 * Builds AreasActivityVM instances for injection. newInstance calls the no-argument constructor,
 * and get then sets strings and style through the members injector's static setters. The factory
 * keeps only the two providers and holds no view model itself.
 */
package viewmodel.areas.factory;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AreasActivityVM with no constructor arguments and then sets its strings and style fields.
 */
public final class AreasActivityVMFactory implements Factory<AreasActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    public AreasActivityVMFactory(Provider<Languages.Language.Strings> stringsProvider,
                                  Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    @Override
    public AreasActivityVM get() {
        // A new instance on every get(); each provider is queried once per call.
        AreasActivityVM instance = newInstance();
        // Strings are set before style. Between newInstance and these calls, the two fields hold
        // whatever the view model's constructor left in them.
        AreasActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
        AreasActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }

    public static AreasActivityVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
                                                Provider<Styles.Style> styleProvider) {
        // Same as calling the constructor; each call makes a new factory.
        return new AreasActivityVMFactory(stringsProvider, styleProvider);
    }

    /**
     * Bypasses the providers, so the instance returned here has neither field set by this factory.
     */
    public static AreasActivityVM newInstance() {
        return new AreasActivityVM();
    }
}

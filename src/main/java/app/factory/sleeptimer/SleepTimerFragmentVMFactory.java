/*
 * Builds SleepTimerFragmentVM objects for Dagger: get() makes an empty instance with the
 * no-argument constructor, then fills its style, strings and primary color fields through the
 * static setters of SleepTimerFragmentVMMembersInjector. The three providers are kept from
 * construction and asked for a value on every get(). Whether each call shares or creates a
 * dependency therefore depends on those providers, not on this class.
 */
package app.factory.sleeptimer;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM;

import dagger.internal.Factory;
import app.theme.PrimaryColor;

public final class SleepTimerFragmentVMFactory implements Factory<SleepTimerFragmentVM> {

    private final javax.inject.Provider<Styles.Style> styleProvider;

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    private final javax.inject.Provider<PrimaryColor> primaryColorProvider;

    public SleepTimerFragmentVMFactory(javax.inject.Provider<Styles.Style> styleProvider,
                                       javax.inject.Provider<Languages.Language.Strings> stringsProvider,
                                       javax.inject.Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Same as calling the constructor; nothing is cached, so each call yields a new factory around
     * the given providers.
     */
    public static SleepTimerFragmentVMFactory create(javax.inject.Provider<Styles.Style> styleProvider,
                                                     javax.inject.Provider<Languages.Language.Strings> stringsProvider,
                                                     javax.inject.Provider<PrimaryColor> primaryColorProvider) {
        return new SleepTimerFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * The returned view model has none of its three fields set; a caller using this directly must
     * inject them before use.
     */
    public static SleepTimerFragmentVM newInstance() {
        return new SleepTimerFragmentVM();
    }

    @Override
    public SleepTimerFragmentVM get() {
        // Each provider is called once per get(), in the order style, strings, primary color. If
        // one throws, the exception reaches the caller and no instance is returned.
        SleepTimerFragmentVM instance = newInstance();
        SleepTimerFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        SleepTimerFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        SleepTimerFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}

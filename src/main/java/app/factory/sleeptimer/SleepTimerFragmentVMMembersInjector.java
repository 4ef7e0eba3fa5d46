/*
 * Sets the style, strings and primary color fields on an SleepTimerFragmentVM that already exists.
 * Each static inject method writes one field and is shared with SleepTimerFragmentVMFactory, which
 * calls them right after construction. injectMembers does the same for an instance built
 * elsewhere, taking one value from each stored provider.
 */
package app.factory.sleeptimer;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM;

import dagger.MembersInjector;
import app.theme.PrimaryColor;

public final class SleepTimerFragmentVMMembersInjector implements MembersInjector<SleepTimerFragmentVM> {

    private final javax.inject.Provider<Styles.Style> styleProvider;

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    private final javax.inject.Provider<PrimaryColor> primaryColorProvider;

    public SleepTimerFragmentVMMembersInjector(javax.inject.Provider<Styles.Style> styleProvider,
                                               javax.inject.Provider<Languages.Language.Strings> stringsProvider, 
                                               javax.inject.Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Returns the injector typed only as Dagger's MembersInjector, so callers reach it through
     * injectMembers.
     */
    public static MembersInjector<SleepTimerFragmentVM> create(javax.inject.Provider<Styles.Style> styleProvider,
                                                               javax.inject.Provider<Languages.Language.Strings> stringsProvider, 
                                                               javax.inject.Provider<PrimaryColor> primaryColorProvider) {
        return new SleepTimerFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Assigns the field directly, so it must be accessible from this package; the value is stored
     * exactly as passed, with no null check.
     */
    public static void injectStyle(SleepTimerFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(SleepTimerFragmentVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectPrimaryColor(SleepTimerFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectMembers(SleepTimerFragmentVM instance) {
        // Every call overwrites all three fields with fresh provider values, replacing anything
        // set earlier.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}

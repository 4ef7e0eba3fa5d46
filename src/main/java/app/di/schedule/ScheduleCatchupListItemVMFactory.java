/*
 * Dagger factory that builds a ScheduleCatchupListItemVM. get creates the object with its
 * no-argument constructor, then fills its style and strings fields through the members injector's
 * static methods, resolving each provider once per call.
 */
package app.di.schedule;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;

import dagger.internal.Factory;

public final class ScheduleCatchupListItemVMFactory implements Factory<ScheduleCatchupListItemVM> {

    private final javax.inject.Provider<Styles.Style> styleProvider;
    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    /**
     * The providers are stored unresolved, so each get call asks them again; whether that returns
     * the same Style and Strings depends on how they are bound.
     */
    public ScheduleCatchupListItemVMFactory(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        this.styleProvider = style;
        this.stringsProvider = strings;
    }

    public static ScheduleCatchupListItemVMFactory create(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        return new ScheduleCatchupListItemVMFactory(style, strings);
    }

    /**
     * The object returned here has style and strings unset; only get fills them.
     */
    public static ScheduleCatchupListItemVM newInstance() {
        return new ScheduleCatchupListItemVM();
    }

    @Override
    public ScheduleCatchupListItemVM get() {
        ScheduleCatchupListItemVM instance = newInstance();
        // Style is set before strings, the same order injectMembers uses.
        ScheduleCatchupListItemVMMembersInjector.injectStyle(instance, this.styleProvider.get());
        ScheduleCatchupListItemVMMembersInjector.injectStrings(instance, this.stringsProvider.get());
        return instance;
    }
}

/*
 * Writes the style and strings fields of an existing ScheduleCatchupListItemVM. The two static
 * inject methods each set one field directly and are also called by the factory. injectMembers
 * resolves both providers and applies them in order: style first, then strings.
 */
package app.di.schedule;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM;

public final class ScheduleCatchupListItemVMMembersInjector implements dagger.MembersInjector<ScheduleCatchupListItemVM> {

    /**
     * Stored unresolved; get is called on each injection.
     */
    private final javax.inject.Provider<Styles.Style> styleProvider;

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    public ScheduleCatchupListItemVMMembersInjector(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        this.styleProvider = style;
        this.stringsProvider = strings;
    }

    public static dagger.MembersInjector<ScheduleCatchupListItemVM> create(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        return new ScheduleCatchupListItemVMMembersInjector(style, strings);
    }

    /**
     * A plain field write with no null check, so a null value is stored as given.
     */
    public static void injectStrings(ScheduleCatchupListItemVM scheduleCatchupListItemVM, Languages.Language.Strings strings) {
        scheduleCatchupListItemVM.strings = strings;
    }

    /**
     * Also a direct field write; a null style is stored unchanged.
     */
    public static void injectStyle(ScheduleCatchupListItemVM scheduleCatchupListItemVM, Styles.Style style) {
        scheduleCatchupListItemVM.style = style;
    }

    @Override
    public void injectMembers(ScheduleCatchupListItemVM scheduleCatchupListItemVM) {
        // Each call resolves both providers again, so repeated injection can assign new values.
        injectStyle(scheduleCatchupListItemVM, this.styleProvider.get());
        injectStrings(scheduleCatchupListItemVM, this.stringsProvider.get());
    }
}

/*
 * Writes the style and strings fields of an existing ScheduleEpisodeListItemVM from two providers.
 * The static inject methods each assign one field directly and are shared with the factory.
 * injectMembers resolves both providers and applies them: style first, then strings.
 */
package app.di.schedule;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

public final class ScheduleEpisodeListItemVMMembersInjector implements dagger.MembersInjector<ScheduleEpisodeListItemVM> {

    /**
     * Kept unresolved; each injection calls get on it.
     */
    private final javax.inject.Provider<Styles.Style> styleProvider;

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    public ScheduleEpisodeListItemVMMembersInjector(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        this.styleProvider = style;
        this.stringsProvider = strings;
    }

    public static dagger.MembersInjector<ScheduleEpisodeListItemVM> create(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        return new ScheduleEpisodeListItemVMMembersInjector(style, strings);
    }

    /**
     * A direct field write with no null check; a null value is stored unchanged.
     */
    public static void injectStrings(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM, Languages.Language.Strings strings) {
        scheduleEpisodeListItemVM.strings = strings;
    }

    /**
     * Likewise a direct assignment that accepts null.
     */
    public static void injectStyle(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM, Styles.Style style) {
        scheduleEpisodeListItemVM.style = style;
    }

    @Override
    public void injectMembers(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM) {
        // Both providers are resolved again on every call, so re-injecting can replace the earlier
        // values.
        injectStyle(scheduleEpisodeListItemVM, this.styleProvider.get());
        injectStrings(scheduleEpisodeListItemVM, this.stringsProvider.get());
    }
}

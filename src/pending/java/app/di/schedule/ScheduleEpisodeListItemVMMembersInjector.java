package app.di.schedule;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

/**
 * Injects style and strings into an episode item already created elsewhere.
 */
public final class ScheduleEpisodeListItemVMMembersInjector implements uz.b_2<ScheduleEpisodeListItemVM> {

    private final j00.a_2<Styles.Style> styleProvider;

    private final j00.a_2<Languages.Language.Strings> stringsProvider;

    public ScheduleEpisodeListItemVMMembersInjector(j00.a_2<Styles.Style> style, j00.a_2<Languages.Language.Strings> strings) {
        this.styleProvider = style;
        this.stringsProvider = strings;
    }

    /**
     * Stores providers only; values are resolved at each injectMembers call.
     */
    public static uz.b_2<ScheduleEpisodeListItemVM> create(j00.a_2<Styles.Style> style, j00.a_2<Languages.Language.Strings> strings) {
        return new ScheduleEpisodeListItemVMMembersInjector(style, strings);
    }

    /**
     * Assigns the field directly, so it must stay package-visible.
     */
    public static void injectStrings(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM, Languages.Language.Strings strings) {
        scheduleEpisodeListItemVM.strings = strings;
    }

    public static void injectStyle(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM, Styles.Style style) {
        scheduleEpisodeListItemVM.style = style;
    }

    @Override
    public void injectMembers(ScheduleEpisodeListItemVM scheduleEpisodeListItemVM) {
        // Style first, then strings; each provider is queried once per call.
        injectStyle(scheduleEpisodeListItemVM, this.styleProvider.get());
        injectStrings(scheduleEpisodeListItemVM, this.stringsProvider.get());
    }
}

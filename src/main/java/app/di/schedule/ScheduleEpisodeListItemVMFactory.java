/*
 * Dagger factory that builds a ScheduleEpisodeListItemVM. get creates the object with its
 * no-argument constructor, then sets its style and strings fields through the members injector's
 * static methods, resolving each provider once per call.
 */
package app.di.schedule;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

import dagger.internal.Factory;

public final class ScheduleEpisodeListItemVMFactory implements Factory<ScheduleEpisodeListItemVM> {

    private final javax.inject.Provider<Styles.Style> styleProvider;
    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    /**
     * Keeps the providers unresolved, so every get call asks them again; whether the values are
     * shared depends on their binding.
     */
    public ScheduleEpisodeListItemVMFactory(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        this.styleProvider = style;
        this.stringsProvider = strings;
    }

    public static ScheduleEpisodeListItemVMFactory create(javax.inject.Provider<Styles.Style> style, javax.inject.Provider<Languages.Language.Strings> strings) {
        return new ScheduleEpisodeListItemVMFactory(style, strings);
    }

    /**
     * Returns an object whose style and strings are still unset; only get injects them.
     */
    public static ScheduleEpisodeListItemVM newInstance() {
        return new ScheduleEpisodeListItemVM();
    }

    @Override
    public ScheduleEpisodeListItemVM get() {
        ScheduleEpisodeListItemVM instance = newInstance();
        // Style is injected first and strings second, matching injectMembers.
        ScheduleEpisodeListItemVMMembersInjector.injectStyle(instance, this.styleProvider.get());
        ScheduleEpisodeListItemVMMembersInjector.injectStrings(instance, this.stringsProvider.get());
        return instance;
    }
}

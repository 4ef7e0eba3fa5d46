/*
 * Sets the two injected fields of an AlarmSettingsActivityVM that already exists. injectMembers
 * asks each provider once and writes strings before style. The static setters only assign a field,
 * so the factory can use them too, with its own providers.
 */
package alarmsettings.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the injected strings and style on an AlarmSettingsActivityVM that already exists. Its
 * static setters are shared with AlarmSettingsActivityVMFactory.
 */
public final class AlarmSettingsActivityVMMembersInjector implements MembersInjector<AlarmSettingsActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;

    public AlarmSettingsActivityVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    /**
     * Parameter order is strings, then style, the same as in the factory.
     */
    public static MembersInjector<AlarmSettingsActivityVM> create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        return new AlarmSettingsActivityVMMembersInjector(stringsProvider, styleProvider);
    }

    /**
     * A plain field write with no null check; a null value is stored as it is.
     */
    public static void injectStrings(AlarmSettingsActivityVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(AlarmSettingsActivityVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(AlarmSettingsActivityVM instance) {
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
    }
}

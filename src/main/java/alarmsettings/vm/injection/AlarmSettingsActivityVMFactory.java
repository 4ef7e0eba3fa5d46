/*
 * Builds AlarmSettingsActivityVM instances. get creates an empty instance with newInstance, then
 * fills strings and then style through the members injector's static setters. The two providers
 * are kept from construction and asked for a value on each get, so whether instances share strings
 * or style depends on those providers.
 */
package alarmsettings.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AlarmSettingsActivityVM on every get call and sets its strings and style.
 */
public final class AlarmSettingsActivityVMFactory implements Factory<AlarmSettingsActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;

    /**
     * Stores the providers without calling them; nothing is fetched until get runs.
     */
    public AlarmSettingsActivityVMFactory(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    @Override
    public AlarmSettingsActivityVM get() {
        // newInstance does no injection; each provider is queried once per instance.
        AlarmSettingsActivityVM instance = newInstance();
        AlarmSettingsActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
        AlarmSettingsActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor, with the same strings-then-style parameter order.
     */
    public static AlarmSettingsActivityVMFactory create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        return new AlarmSettingsActivityVMFactory(stringsProvider, styleProvider);
    }

    /**
     * Returns an uninjected instance; strings and style stay unset until injected.
     */
    public static AlarmSettingsActivityVM newInstance() {
        return new AlarmSettingsActivityVM();
    }
}

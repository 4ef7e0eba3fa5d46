/*
 * Builds a fully populated alarm-days view model for Dagger. get creates the instance with its
 * no-argument constructor, then takes strings, style and primary color from the three providers
 * and passes each to the members injector's static setters. The providers are queried again on
 * every get call, so each new view model receives whatever they return at that moment instead of a
 * value cached in this factory.
 */
package alarmsettings.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class AlarmSettingsDaysFragmentVMFactory implements Factory<AlarmSettingsDaysFragmentVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public AlarmSettingsDaysFragmentVMFactory(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static AlarmSettingsDaysFragmentVMFactory create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new AlarmSettingsDaysFragmentVMFactory(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Construction only, with no fields set here; callers that bypass get must inject the members
     * afterwards.
     */
    public static AlarmSettingsDaysFragmentVM newInstance() {
        return new AlarmSettingsDaysFragmentVM();
    }

    @Override
    public AlarmSettingsDaysFragmentVM get() {
        // Injection follows the order the providers are declared in: strings, then style, then
        // primary color.
        AlarmSettingsDaysFragmentVM instance = newInstance();
        AlarmSettingsDaysFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        AlarmSettingsDaysFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        AlarmSettingsDaysFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}

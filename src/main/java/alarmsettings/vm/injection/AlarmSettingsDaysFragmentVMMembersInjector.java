/*
 * Fills the strings, style and primary color fields of an existing alarm-days view model as its
 * Dagger members injector. The static inject methods each write one field directly and are also
 * used by the factory's get. injectMembers fetches a fresh value from each provider and applies
 * all three fields, so calling it again overwrites earlier values.
 */
package alarmsettings.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;
import javax.inject.Provider;
import dagger.MembersInjector;
import app.theme.PrimaryColor;

public final class AlarmSettingsDaysFragmentVMMembersInjector implements MembersInjector<AlarmSettingsDaysFragmentVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public AlarmSettingsDaysFragmentVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<AlarmSettingsDaysFragmentVM> create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new AlarmSettingsDaysFragmentVMMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Plain field assignment: the view model's field must be reachable from this package, and a
     * null argument is stored without any check.
     */
    public static void injectPrimaryColor(AlarmSettingsDaysFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(AlarmSettingsDaysFragmentVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(AlarmSettingsDaysFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(AlarmSettingsDaysFragmentVM instance) {
        // Same order as the factory's get (strings, style, primary color), with each provider
        // queried exactly once per call.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}

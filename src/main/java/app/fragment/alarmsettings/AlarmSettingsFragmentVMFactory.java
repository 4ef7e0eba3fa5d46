/*
 * Builds a new alarm settings view model on each get() and fills its style, strings and primary
 * color fields from the three providers, using the members injector's static setters. The static
 * create() wires the providers in. newInstance() alone returns an object with none of those fields
 * set, so callers that skip get() must inject them some other way.
 */
package app.fragment.alarmsettings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmSettingsFragmentVMFactory implements Factory<AlarmSettingsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public AlarmSettingsFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public AlarmSettingsFragmentVM get() {
    // The fields are set only after construction, so the view model's constructor cannot rely on
    // them.
    AlarmSettingsFragmentVM instance = newInstance();
    // Each provider's get() is called once per built instance, in the order style, strings, color.
    AlarmSettingsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    AlarmSettingsFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    AlarmSettingsFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static AlarmSettingsFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new AlarmSettingsFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static AlarmSettingsFragmentVM newInstance() {
    return new AlarmSettingsFragmentVM();
  }
}

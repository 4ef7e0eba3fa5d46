/*
 * Sets the style, strings and primary color fields of an alarm settings view model that has
 * already been constructed. injectMembers pulls one value from each held provider and passes it to
 * the matching static setter. The factory calls these same setters directly, so both paths write
 * the fields the same way.
 */
package app.fragment.alarmsettings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM;

import app.theme.PrimaryColor;
import javax.inject.Provider;

public final class AlarmSettingsFragmentVMMembersInjector implements
    dagger.MembersInjector<AlarmSettingsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public AlarmSettingsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(AlarmSettingsFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static dagger.MembersInjector<AlarmSettingsFragmentVM> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new AlarmSettingsFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * The field is written directly, so it must stay accessible from this package. A null style is
   * stored as it is.
   */
  public static void injectStyle(AlarmSettingsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(AlarmSettingsFragmentVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(AlarmSettingsFragmentVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

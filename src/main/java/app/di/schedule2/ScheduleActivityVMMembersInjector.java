/*
 * Fills the style, strings and primary color fields of an existing schedule activity view model.
 * The three static setters assign public fields directly, which lets the factory reuse them after
 * constructing an instance. injectMembers draws one value from each stored provider and applies
 * them in a fixed order: style, strings, then primary color. Calling it again overwrites all three
 * fields with fresh provider results.
 */
package app.di.schedule2;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ScheduleActivityVMMembersInjector implements MembersInjector<ScheduleActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ScheduleActivityVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<ScheduleActivityVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ScheduleActivityVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Plain field assignment with no null check, so a null primary color is stored as given.
   */
  public static void injectPrimaryColor(ScheduleActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(ScheduleActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(ScheduleActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(ScheduleActivityVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    // Runs after style and strings, so all three fields are set once this method returns.
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}

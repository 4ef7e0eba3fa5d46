/*
 * Injects style, strings and primary colour into an already constructed ScheduleFragmentVM by
 * writing its fields directly. injectMembers pulls one value from each provider and hands it to
 * the matching static setter. ScheduleFragmentVMFactory reuses those static setters after creating
 * an instance, so both paths set the same three fields in the same order.
 */
package app.di.schedulevm;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM;

import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ScheduleFragmentVMMembersInjector implements MembersInjector<ScheduleFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ScheduleFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<ScheduleFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ScheduleFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Calls each provider once per injection, in the order style, strings, primary colour. A
   * provider that throws leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(ScheduleFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * The target field must not be private, since it is assigned from this package.
   */
  public static void injectStyle(ScheduleFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(ScheduleFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(ScheduleFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

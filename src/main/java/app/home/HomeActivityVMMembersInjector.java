/*
 * Fills the style, strings and primary color fields of an existing home activity view model.
 * injectMembers draws one value from each stored provider and hands it to the matching static
 * setter. The factory reuses those setters, so fields get the same treatment whichever path runs.
 */
package app.home;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

import app.theme.PrimaryColor;
import javax.inject.Provider;

public final class HomeActivityVMMembersInjector implements
    dagger.MembersInjector<HomeActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomeActivityVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(HomeActivityVM instance) {
    // Any earlier field values are replaced, and a repeat call fetches new values from the
    // providers.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static dagger.MembersInjector<HomeActivityVM> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new HomeActivityVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * This assigns the field directly, which requires the field to stay visible from this package. A
   * null value is accepted as it is.
   */
  public static void injectStyle(HomeActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(HomeActivityVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(HomeActivityVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

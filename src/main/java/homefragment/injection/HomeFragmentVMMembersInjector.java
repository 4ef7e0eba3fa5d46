/*
 * Fills the strings, style and primaryColor fields of a HomeFragmentVM that already exists.
 * injectMembers reads each provider once per call and passes the values to the static setters,
 * which HomeFragmentVMFactory also calls directly after it constructs an instance. Because the
 * setters assign the fields directly, those fields must be visible from this package.
 */
package homefragment.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class HomeFragmentVMMembersInjector implements MembersInjector<HomeFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomeFragmentVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<HomeFragmentVM> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new HomeFragmentVMMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(HomeFragmentVM instance) {
    // Calling this again on the same instance fetches new values and overwrites all three fields.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Stores the value as given, with no null check; a null instance throws NullPointerException on
   * the assignment.
   */
  public static void injectStrings(HomeFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(HomeFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomeFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

/*
 * Sets the strings, style and primary color fields of an already built Home2FragmentVM.
 * injectMembers reads one value from each provider stored at construction and hands it to the
 * matching static setter. Home2FragmentVMFactory calls the same setters directly when it builds a
 * new instance. Because the setters assign fields of a class in another package, those fields must
 * be public.
 */
package app.di.home2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM;

public final class Home2FragmentVMMembersInjector implements MembersInjector<Home2FragmentVM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> stylesProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public Home2FragmentVMMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.stylesProvider = stylesProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<Home2FragmentVM> create(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new Home2FragmentVMMembersInjector(stringsProvider, stylesProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(Home2FragmentVM instance) {
    // The order is strings, style, then primary color, and each call asks every provider again. If
    // a provider throws, the fields after it keep their earlier values.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, stylesProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Stores the argument as given, null included; the other two setters work the same way.
   */
  public static void injectStrings(Home2FragmentVM instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(Home2FragmentVM instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(Home2FragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

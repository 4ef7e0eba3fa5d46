/*
 * Builds Home2FragmentVM objects for Dagger. Each get() constructs a fresh instance with the
 * no-argument constructor. It then sets the strings, style and primary color fields through
 * Home2FragmentVMMembersInjector's static setters, asking each of the three stored providers once.
 * create() only wraps the constructor.
 */
package app.di.home2;

import javax.inject.Provider;
import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;
import com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM;

import dagger.internal.Factory;

public final class Home2FragmentVMFactory implements Factory<Home2FragmentVM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> stylesProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public Home2FragmentVMFactory(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.stylesProvider = stylesProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public Home2FragmentVM get() {
    // Injection comes after construction, so Home2FragmentVM's constructor runs before these three
    // fields are set. If a provider throws, the partly filled instance is never returned.
    Home2FragmentVM instance = newInstance();
    Home2FragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    Home2FragmentVMMembersInjector.injectStyle(instance, stylesProvider.get());
    Home2FragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static Home2FragmentVMFactory create(Provider<Strings> stringsProvider,
      Provider<Style> stylesProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new Home2FragmentVMFactory(stringsProvider, stylesProvider, primaryColorProvider);
  }

  public static Home2FragmentVM newInstance() {
    return new Home2FragmentVM();
  }
}

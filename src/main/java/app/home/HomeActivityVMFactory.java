/*
 * Creates a home activity view model on every get(), then assigns its style, strings and primary
 * color from the providers through the members injector's static setters. create() only stores the
 * providers. newInstance() returns a bare object with none of the three fields set.
 */
package app.home;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeActivityVMFactory implements Factory<HomeActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomeActivityVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public HomeActivityVM get() {
    // The constructor runs before any injection, so it sees all three fields unset.
    HomeActivityVM instance = newInstance();
    // One value is drawn from each provider per call, style first and primary color last.
    HomeActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    HomeActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    HomeActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static HomeActivityVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new HomeActivityVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static HomeActivityVM newInstance() {
    return new HomeActivityVM();
  }
}

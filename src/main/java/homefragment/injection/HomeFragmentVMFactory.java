/*
 * Builds a new HomeFragmentVM on each get() call. The no-argument constructor runs first. Then
 * each of the three providers is read once, and its value is written into the instance through the
 * static setters of HomeFragmentVMMembersInjector. The factory holds the providers rather than
 * their values, so every get() fetches the values again.
 */
package homefragment.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class HomeFragmentVMFactory implements Factory<HomeFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomeFragmentVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public HomeFragmentVM get() {
    // Construction comes before injection, so the constructor cannot see strings, style or
    // primaryColor; all three are still unset while it runs.
    HomeFragmentVM instance = newInstance();
    HomeFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    HomeFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    HomeFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static HomeFragmentVMFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new HomeFragmentVMFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static HomeFragmentVM newInstance() {
    // Callers of this public method get a bare instance with none of the three fields set.
    return new HomeFragmentVM();
  }
}

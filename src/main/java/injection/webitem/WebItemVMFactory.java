/*
 * Builds item view models for injection with three dependencies. get() creates an instance with
 * the no-argument constructor, then sets style, strings and primaryColor in that order through the
 * members injector's static setters. All three Providers are kept from construction and queried on
 * every get(), so each instance gets whatever they return at that moment.
 */
package injection.webitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class WebItemVMFactory implements Factory<WebItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebItemVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebItemVM get() {
    // Injection happens after construction, so none of the three fields is set while the
    // constructor runs.
    WebItemVM instance = newInstance();
    WebItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    WebItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    WebItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Returns a new factory per call; the providers must be passed as style, strings, primaryColor,
   * matching the constructor.
   */
  public static WebItemVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new WebItemVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Creates an instance with nothing injected; callers using it directly must supply all three
   * fields.
   */
  public static WebItemVM newInstance() {
    return new WebItemVM();
  }
}

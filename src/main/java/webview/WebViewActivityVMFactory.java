/*
 * Produces WebViewActivityVM objects by constructing a bare instance with newInstance() and then
 * setting style, strings and primary colour through the static setters of
 * WebViewActivityVMMembersInjector. Each get() call asks all three stored providers again, so
 * whether instances share dependencies follows the providers' own scoping.
 */
package webview;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class WebViewActivityVMFactory implements Factory<WebViewActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebViewActivityVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebViewActivityVM get() {
    // Construction comes before injection because the setters need an existing target. If any
    // provider throws, get() ends before the instance is returned.
    WebViewActivityVM instance = newInstance();
    WebViewActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    WebViewActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    WebViewActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; no provider is called until get() runs.
   */
  public static WebViewActivityVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new WebViewActivityVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static WebViewActivityVM newInstance() {
    return new WebViewActivityVM();
  }
}

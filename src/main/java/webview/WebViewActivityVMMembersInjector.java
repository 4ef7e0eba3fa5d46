/*
 * Sets style, strings and primary colour on an existing WebViewActivityVM. injectMembers does all
 * three from the providers held since construction, while the static setters do one field each and
 * are also called by WebViewActivityVMFactory. Each setter assigns the field directly, so it
 * overwrites any prior value and accepts null.
 */
package webview;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.theme.PrimaryColor;

public final class WebViewActivityVMMembersInjector implements MembersInjector<WebViewActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebViewActivityVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Only stores the providers; none is read until injectMembers runs.
   */
  public static MembersInjector<WebViewActivityVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new WebViewActivityVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(WebViewActivityVM instance) {
    // One provider call per field, in the same order as the factory. A provider that throws leaves
    // the earlier fields already set.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStyle(WebViewActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(WebViewActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(WebViewActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

/*
 * Sets style, strings and primaryColor on an existing item view model. injectMembers pulls one
 * value from each stored Provider and passes it to the static setters, which the factory also
 * calls, so both creation paths fill the same fields. The fields are assigned from another
 * package, so they must stay public on the view model.
 */
package injection.webitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class WebItemVMMembersInjector implements MembersInjector<WebItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public WebItemVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(WebItemVM instance) {
    // Order is style, strings, primaryColor; each provider is queried once per call.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Builds a new injector on every call around the given providers; nothing is cached.
   */
  public static MembersInjector<WebItemVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new WebItemVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static void injectStyle(WebItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(WebItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Plain assignment with no null check, so a null primaryColor is stored as is.
   */
  public static void injectPrimaryColor(WebItemVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

/*
 * Sets style, strings and primary color on an existing SocialItemVM, taking each value from a
 * provider kept since construction. The static setters assign the instance's fields directly,
 * which the language allows only if those fields are public, since SocialItemVM lives in another
 * package. SocialItemVMFactory calls the same setters after building a fresh instance.
 */
package socialitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

import app.theme.PrimaryColor;

public final class SocialItemVMMembersInjector implements dagger.MembersInjector<SocialItemVM> {
  private final javax.inject.Provider<Styles.Style> styleProvider;

  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<PrimaryColor> primaryColorProvider;

  public SocialItemVMMembersInjector(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider, javax.inject.Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<SocialItemVM> create(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider, javax.inject.Provider<PrimaryColor> primaryColorProvider) {
    return new SocialItemVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static void injectPrimaryColor(SocialItemVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(SocialItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(SocialItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(SocialItemVM instance) {
    // Every call reads all three providers again, so reinjecting one instance replaces all three
    // fields. If a provider throws, the fields set before it stay changed.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}

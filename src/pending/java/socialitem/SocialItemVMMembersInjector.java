package socialitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

import app.theme.PrimaryColor;

/**
 * Fills style, strings and primary colour on an existing SocialItemVM, for instances the factory
 * did not create.
 */
public final class SocialItemVMMembersInjector implements uz.b_2<SocialItemVM> {
  private final j00.a_2<Styles.Style> styleProvider;

  private final j00.a_2<Languages.Language.Strings> stringsProvider;

  private final j00.a_2<PrimaryColor> primaryColorProvider;

  public SocialItemVMMembersInjector(j00.a_2<Styles.Style> styleProvider,
      j00.a_2<Languages.Language.Strings> stringsProvider, j00.a_2<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static uz.b_2<SocialItemVM> create(j00.a_2<Styles.Style> styleProvider,
      j00.a_2<Languages.Language.Strings> stringsProvider, j00.a_2<PrimaryColor> primaryColorProvider) {
    return new SocialItemVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Writes the field directly, so a null argument is stored as null.
   */
  public static void injectPrimaryColor(SocialItemVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Writes the field directly, so a null argument is stored as null.
   */
  public static void injectStrings(SocialItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Writes the field directly, so a null argument is stored as null.
   */
  public static void injectStyle(SocialItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(SocialItemVM instance) {
    // Each call asks all three providers for new values and overwrites any values already set.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}

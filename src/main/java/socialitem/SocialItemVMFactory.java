/*
 * Each get() builds a new SocialItemVM and fills its style, strings and primary color through
 * SocialItemVMMembersInjector's static setters, so construction and later injection write the same
 * three fields. The three providers are kept for the factory's lifetime and each is asked again on
 * every get(). Instances therefore share values only as far as the providers return shared
 * objects.
 */
package socialitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;

public final class SocialItemVMFactory implements Factory<SocialItemVM> {
  private final javax.inject.Provider<Styles.Style> styleProvider;

  private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

  private final javax.inject.Provider<PrimaryColor> primaryColorProvider;

  public SocialItemVMFactory(javax.inject.Provider<Styles.Style> styleProvider, javax.inject.Provider<Languages.Language.Strings> stringsProvider,
      javax.inject.Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SocialItemVMFactory create(javax.inject.Provider<Styles.Style> styleProvider,
      javax.inject.Provider<Languages.Language.Strings> stringsProvider, javax.inject.Provider<PrimaryColor> primaryColorProvider) {
    return new SocialItemVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static SocialItemVM newInstance() {
    return new SocialItemVM();
  }

  @Override
  public SocialItemVM get() {
    SocialItemVM instance = newInstance();
    // The order is style, strings, then primary color. An exception from any provider drops the
    // partly filled instance.
    SocialItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    SocialItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    SocialItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}

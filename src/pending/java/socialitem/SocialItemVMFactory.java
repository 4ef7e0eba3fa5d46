package socialitem;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;

/**
 * Builds SocialItemVM instances and fills their style, strings and primary colour from the
 * providers given here.
 */
public final class SocialItemVMFactory implements Factory<SocialItemVM> {
  private final j00.a_2<Styles.Style> styleProvider;

  private final j00.a_2<Languages.Language.Strings> stringsProvider;

  private final j00.a_2<PrimaryColor> primaryColorProvider;

  public SocialItemVMFactory(j00.a_2<Styles.Style> styleProvider, j00.a_2<Languages.Language.Strings> stringsProvider,
      j00.a_2<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SocialItemVMFactory create(j00.a_2<Styles.Style> styleProvider,
      j00.a_2<Languages.Language.Strings> stringsProvider, j00.a_2<PrimaryColor> primaryColorProvider) {
    return new SocialItemVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Creates the bare instance only; its three fields stay unset until they are injected.
   */
  public static SocialItemVM newInstance() {
    return new SocialItemVM();
  }

  @Override
  public SocialItemVM get() {
    // A new instance is built on every call, and each of the three providers is asked for a value
    // on every call too.
    SocialItemVM instance = newInstance();
    // Style, strings and primary colour are set in the same order injectMembers uses.
    SocialItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    SocialItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    SocialItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}

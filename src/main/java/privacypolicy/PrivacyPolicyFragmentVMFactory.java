/*
 * Builds PrivacyPolicyFragmentVM objects. get() constructs a bare instance through newInstance()
 * and then sets its style, strings and primary colour through the static setters of
 * PrivacyPolicyFragmentVMMembersInjector. The three providers are stored once and queried on every
 * get(), so each call receives whatever those providers return at that moment.
 */
package privacypolicy;

import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class PrivacyPolicyFragmentVMFactory implements Factory<PrivacyPolicyFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrivacyPolicyFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PrivacyPolicyFragmentVM get() {
    // Fields are set only after construction, in the order style, strings, colour. An exception
    // from any of the three providers propagates, and no instance is returned.
    PrivacyPolicyFragmentVM instance = newInstance();
    PrivacyPolicyFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    PrivacyPolicyFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    PrivacyPolicyFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static PrivacyPolicyFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrivacyPolicyFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Constructs the object without injecting anything. Callers that use this directly must fill the
   * fields themselves, for example through PrivacyPolicyFragmentVMMembersInjector.injectMembers.
   */
  public static PrivacyPolicyFragmentVM newInstance() {
    return new PrivacyPolicyFragmentVM();
  }
}

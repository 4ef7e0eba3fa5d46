/*
 * Assigns style, strings and primary colour onto an existing PrivacyPolicyFragmentVM.
 * injectMembers sets all three from the providers held since construction, while the static
 * setters set them one at a time and are what PrivacyPolicyFragmentVMFactory calls after it
 * constructs an instance. Each setter writes the field directly and replaces any earlier value,
 * including null.
 */
package privacypolicy;

import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.theme.PrimaryColor;

public final class PrivacyPolicyFragmentVMMembersInjector implements MembersInjector<PrivacyPolicyFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrivacyPolicyFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Stores the providers without calling them; nothing is read until injectMembers runs.
   */
  public static MembersInjector<PrivacyPolicyFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrivacyPolicyFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyFragmentVM instance) {
    // Each field gets one provider call per injection. If a later provider throws, the fields set
    // before it stay assigned.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStyle(PrivacyPolicyFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(PrivacyPolicyFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(PrivacyPolicyFragmentVM instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}

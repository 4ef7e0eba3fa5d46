/*
 * Dagger factory for PrivacyPolicyActivityVM. The view model is built with its no-argument
 * constructor, and the style, strings and primary colour are then injected into it through the
 * members injector. Each of the three values is drawn fresh from its Provider on every get. create
 * is equivalent to the constructor, and newInstance builds a bare view model.
 */
package privacypolicy;

import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

/**
 * Builds a PrivacyPolicyActivityVM and sets the style, strings and primary colour its screen binds.
 */
public final class PrivacyPolicyActivityVMFactory implements Factory<PrivacyPolicyActivityVM> {
  /**
   * The providers are stored and queried only in get, so each view model receives the values
   * current when it is built.
   */
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrivacyPolicyActivityVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PrivacyPolicyActivityVM get() {
    // Construction comes first, then field injection in a fixed order: style, strings, primary
    // colour. Anything that reads those fields must wait until get returns.
    PrivacyPolicyActivityVM instance = newInstance();
    PrivacyPolicyActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    PrivacyPolicyActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    PrivacyPolicyActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static PrivacyPolicyActivityVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrivacyPolicyActivityVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static PrivacyPolicyActivityVM newInstance() {
    // The instance returned here has none of the injected fields set; only get fills them in.
    return new PrivacyPolicyActivityVM();
  }
}

/*
 * Builds PrivacyPolicyUninstallFragmentVM instances for Dagger. create stores three providers, and
 * each get() makes a bare instance with the no-argument constructor, then sets primary color,
 * style and strings through the static setters of
 * PrivacyPolicyUninstallFragmentVM_MembersInjector. Provider values are fetched on every get(),
 * and no instance is cached here.
 */
package app.di.privacypolicy;

import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * Factory to create {@link PrivacyPolicyUninstallFragmentVM}
 */
public final class PrivacyPolicyUninstallFragmentVM_Factory implements Factory<PrivacyPolicyUninstallFragmentVM> {
    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    /**
     * The arguments come in primary color, style, strings order, which differs from the field
     * declaration order, so callers must pass them in exactly this order.
     */
    public PrivacyPolicyUninstallFragmentVM_Factory(Provider<PrimaryColor> primaryColorProvider, Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.primaryColorProvider = primaryColorProvider;
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Method to create a {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param primaryColorProvider Primary Color provider
     * @param styleProvider        Style provider
     * @param stringsProvider      Language provider
     * @return PrivacyPolicyUninstallFragmentVM_Factory
     */
    public static PrivacyPolicyUninstallFragmentVM_Factory create(Provider<PrimaryColor> primaryColorProvider, Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new PrivacyPolicyUninstallFragmentVM_Factory(primaryColorProvider, styleProvider, stringsProvider);
    }

    /**
     * Method to get a new {@link PrivacyPolicyUninstallFragmentVM} instance
     *
     * @return {@link PrivacyPolicyUninstallFragmentVM}
     */
    public static PrivacyPolicyUninstallFragmentVM newInstance() {
        // The returned instance has no dependencies set, so a caller using this alone must inject
        // them before use.
        return new PrivacyPolicyUninstallFragmentVM();
    }

    @Override
    public PrivacyPolicyUninstallFragmentVM get() {
        final PrivacyPolicyUninstallFragmentVM instance = newInstance();
        // Each provider is queried once per call, and the three fields are assigned in this order
        // before the instance is returned.
        PrivacyPolicyUninstallFragmentVM_MembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        PrivacyPolicyUninstallFragmentVM_MembersInjector.injectStyle(instance, styleProvider.get());
        PrivacyPolicyUninstallFragmentVM_MembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}

package app.di.privacypolicy;

import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * MembersInjector to inject styles/strings/colors to a {@link PrivacyPolicyUninstallFragmentVM}
 */
public final class PrivacyPolicyUninstallFragmentVM_MembersInjector implements MembersInjector<PrivacyPolicyUninstallFragmentVM> {
    /**
     * These providers are resolved only inside injectMembers, once per call.
     */
    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    /**
     * Argument order is colour, style, strings, matching the factory's constructor.
     */
    public PrivacyPolicyUninstallFragmentVM_MembersInjector(Provider<PrimaryColor> primaryColorProvider, Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.primaryColorProvider = primaryColorProvider;
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Method to create a member injector for {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param primaryColorProvider the primary color provider
     * @param styleProvider        the style provider
     * @param stringsProvider      the languages provider
     * @return {@link MembersInjector}
     */
    public static MembersInjector<PrivacyPolicyUninstallFragmentVM> create(Provider<PrimaryColor> primaryColorProvider, Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new PrivacyPolicyUninstallFragmentVM_MembersInjector(primaryColorProvider, styleProvider, stringsProvider);
    }

    /**
     * Method to inject the primry color onto the {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param instance     the {@link PrivacyPolicyUninstallFragmentVM} to inject {@link PrimaryColor} to
     * @param primaryColor the {@link PrimaryColor} to inject to the PrivacyPolicyUninstallFragmentVM
     */
    public static void injectPrimaryColor(PrivacyPolicyUninstallFragmentVM instance, PrimaryColor primaryColor) {
        // Writes the field directly, so the view model's field must stay non-private and visible
        // to this package.
        instance.primaryColor = primaryColor;
    }

    /**
     * Method to inject the languages onto the {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param instance the {@link PrivacyPolicyUninstallFragmentVM} to inject {@link Languages.Language.Strings} to
     * @param strings  the {@link Languages.Language.Strings} to inject to the PrivacyPolicyUninstallFragmentVM
     */
    public static void injectStrings(PrivacyPolicyUninstallFragmentVM instance, Languages.Language.Strings strings) {
        // Direct field write; no null check is made on the supplied strings.
        instance.strings = strings;
    }

    /**
     * Method to inject the style onto the {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param instance the {@link PrivacyPolicyUninstallFragmentVM} to inject {@link Styles.Style} to
     * @param style    the {@link Styles.Style} to inject to the PrivacyPolicyUninstallFragmentVM
     */
    public static void injectStyle(PrivacyPolicyUninstallFragmentVM instance, Styles.Style style) {
        // Direct field write; a null style is stored as is.
        instance.style = style;
    }

    /**
     * Method to inject members onto the {@link PrivacyPolicyUninstallFragmentVM}
     *
     * @param instance the {@link PrivacyPolicyUninstallFragmentVM} to inject objects to
     */
    @Override
    public void injectMembers(PrivacyPolicyUninstallFragmentVM instance) {
        // Colour is injected first, then style, then strings, the same order the factory uses.
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }
}

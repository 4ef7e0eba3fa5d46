/*
 * Sets the strings, style and primaryColor fields of an existing OnDemandActivityVM from three
 * providers. injectMembers applies them in a fixed order, each through a static method.
 * OnDemandActivityVMFactory calls those same static methods after construction, so both paths
 * assign the fields identically.
 */
package viewmodel.ondemand.factory;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

import app.theme.PrimaryColor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnDemandActivityVMMembersInjector implements MembersInjector<OnDemandActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public OnDemandActivityVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override 
    public void injectMembers(OnDemandActivityVM instance) {
        // Each provider is asked once per call, so repeated calls may assign new objects if the
        // providers are unscoped.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    public static MembersInjector<OnDemandActivityVM> create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new OnDemandActivityVMMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Each static setter writes a field directly, so these fields must be public, since
     * OnDemandActivityVM sits in another package.
     */
    public static void injectPrimaryColor(OnDemandActivityVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(OnDemandActivityVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(OnDemandActivityVM instance, Styles.Style style) {
        instance.style = style;
    }
}

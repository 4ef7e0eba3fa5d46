/*
 * Builds OnDemandActivityVM for Dagger with its no-argument constructor, then fills three fields
 * (strings, style, primary colour) through the static methods of
 * OnDemandActivityVMMembersInjector. Each get call queries all three providers again. Whether the
 * returned objects are shared across view models depends on how those providers are scoped.
 */
package viewmodel.ondemand.factory;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

import dagger.internal.Factory;

import app.theme.PrimaryColor;

import javax.inject.Provider;

public final class OnDemandActivityVMFactory implements Factory<OnDemandActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public OnDemandActivityVMFactory(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override 
    public OnDemandActivityVM get() {
        // The instance is built before any provider is asked. If a provider throws, the partly
        // filled instance is dropped and get propagates the exception.
        OnDemandActivityVM instance = newInstance();
        // Fields are set in the order strings, style, primary colour, matching injectMembers. Any
        // reordering should stay in step with that method.
        OnDemandActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
        OnDemandActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
        OnDemandActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }

    public static OnDemandActivityVMFactory create(Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new OnDemandActivityVMFactory(stringsProvider, styleProvider, primaryColorProvider);
    }

    public static OnDemandActivityVM newInstance() {
        return new OnDemandActivityVM();
    }
}

/*
 * Builds Default1VM for Dagger. The HeroIconColor from the first provider goes to the constructor,
 * then the strings field is filled through Default1VMMembersInjector from the second provider.
 * Each get call asks both providers again, so whether instances are shared depends on the
 * providers passed in.
 */
package hero;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.HeroIconColor;

public final class Default1VMFactory implements Factory<Default1VM> {
    private final Provider<HeroIconColor> modelProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    public Default1VMFactory(Provider<HeroIconColor> modelProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.modelProvider = modelProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override 
    public Default1VM get() {
        // The constructor must run before field injection, since injectStrings writes into the
        // built instance.
        Default1VM instance = newInstance(modelProvider.get());
        Default1VMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }

    public static Default1VMFactory create(Provider<HeroIconColor> modelProvider,
        Provider<Languages.Language.Strings> stringsProvider) {
        return new Default1VMFactory(modelProvider, stringsProvider);
    }

    public static Default1VM newInstance(HeroIconColor model) {
        return new Default1VM(model);
    }
}

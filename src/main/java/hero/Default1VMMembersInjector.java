/*
 * Fills the strings field of an already built Default1VM from a provider. The static injectStrings
 * is also used by Default1VMFactory, so both paths set the field the same way.
 */
package hero;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class Default1VMMembersInjector implements MembersInjector<Default1VM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public Default1VMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    @Override 
    public void injectMembers(Default1VM instance) {
        injectStrings(instance, stringsProvider.get());
    }

    public static MembersInjector<Default1VM> create(
        Provider<Languages.Language.Strings> stringsProvider) {
        return new Default1VMMembersInjector(stringsProvider);
    }

    public static void injectStrings(Default1VM instance, Languages.Language.Strings strings) {
        // Writing the field directly requires strings to be public, since Default1VM lives in
        // another package.
        instance.strings = strings;
    }
}

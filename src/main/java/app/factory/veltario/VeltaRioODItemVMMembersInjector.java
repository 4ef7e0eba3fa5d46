/*
 * Sets the strings field of an existing VeltaRioODItemVM in one of two ways. injectMembers takes
 * it from the stored provider. The static injectStrings takes a value from the caller and is also
 * used by VeltaRioODItemVMFactory after construction.
 */
package app.factory.veltario;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;

import dagger.MembersInjector;

public final class VeltaRioODItemVMMembersInjector implements MembersInjector<VeltaRioODItemVM> {

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioODItemVMMembersInjector(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<VeltaRioODItemVM> create(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioODItemVMMembersInjector(stringsProvider);
    }

    /**
     * Writes the field directly, with no null check, so the field must be accessible from this
     * package.
     */
    public static void injectStrings(VeltaRioODItemVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    @Override
    public void injectMembers(VeltaRioODItemVM instance) {
        // Each call replaces any earlier value with a fresh one from the provider.
        injectStrings(instance, stringsProvider.get());
    }
}

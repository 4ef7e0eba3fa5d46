/*
 * Builds VeltaRioODItemVM objects for Dagger by constructing an empty instance and then setting
 * its strings field through VeltaRioODItemVMMembersInjector.injectStrings. It asks the stored
 * provider for a new value on each get().
 */
package app.factory.veltario;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;

import dagger.internal.Factory;

public final class VeltaRioODItemVMFactory implements Factory<VeltaRioODItemVM> {

    private final javax.inject.Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioODItemVMFactory(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    public static VeltaRioODItemVMFactory create(javax.inject.Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioODItemVMFactory(stringsProvider);
    }

    /**
     * Leaves strings unset; only get() fills it after construction.
     */
    public static VeltaRioODItemVM newInstance() {
        return new VeltaRioODItemVM();
    }

    @Override
    public VeltaRioODItemVM get() {
        // A provider that throws here stops get() before any instance is returned.
        VeltaRioODItemVM instance = newInstance();
        VeltaRioODItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}

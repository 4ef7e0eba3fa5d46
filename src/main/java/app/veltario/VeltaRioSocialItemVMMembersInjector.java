/*
 * Fills in the strings field after construction. injectMembers pulls a value from the stored
 * Provider each time it runs and passes it to the static injectStrings, which
 * VeltaRioSocialItemVMFactory also calls directly when building new objects.
 */
package app.veltario;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;

import javax.inject.Provider;

/**
 * Writes the strings field straight into an already constructed VeltaRioSocialItemVM.
 */
public final class VeltaRioSocialItemVMMembersInjector implements dagger.MembersInjector<VeltaRioSocialItemVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioSocialItemVMMembersInjector(Provider<Languages.Language.Strings> provider) {
        this.stringsProvider = provider;
    }

    public static dagger.MembersInjector<VeltaRioSocialItemVM> create(Provider<Languages.Language.Strings> provider) {
        return new VeltaRioSocialItemVMMembersInjector(provider);
    }

    public static void injectStrings(VeltaRioSocialItemVM veltaRioSocialItemVM, Languages.Language.Strings strings) {
        // The field is assigned from another package, so strings must stay a public, non-final
        // field of VeltaRioSocialItemVM. Calling this again replaces the previous value.
        veltaRioSocialItemVM.strings = strings;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VeltaRioSocialItemVM veltaRioSocialItemVM) {
        injectStrings(veltaRioSocialItemVM, this.stringsProvider.get());
    }
}

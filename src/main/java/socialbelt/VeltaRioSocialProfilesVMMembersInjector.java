package socialbelt;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing VeltaRioSocialProfilesVM from the providers, in the order they are declared.
 */
public final class VeltaRioSocialProfilesVMMembersInjector implements MembersInjector<VeltaRioSocialProfilesVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioSocialProfilesVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<VeltaRioSocialProfilesVM> create(Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioSocialProfilesVMMembersInjector(stringsProvider);
    }

    public static void injectStrings(VeltaRioSocialProfilesVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    @Override
    public void injectMembers(VeltaRioSocialProfilesVM instance) {
        injectStrings(instance, stringsProvider.get());
    }
}

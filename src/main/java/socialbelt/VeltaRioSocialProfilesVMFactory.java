package socialbelt;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VeltaRioSocialProfilesVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class VeltaRioSocialProfilesVMFactory implements Factory<VeltaRioSocialProfilesVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioSocialProfilesVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    public static VeltaRioSocialProfilesVMFactory create(Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioSocialProfilesVMFactory(stringsProvider);
    }

    public static VeltaRioSocialProfilesVM newInstance() {
        return new VeltaRioSocialProfilesVM();
    }

    @Override
    public VeltaRioSocialProfilesVM get() {
        VeltaRioSocialProfilesVM instance = newInstance();
        VeltaRioSocialProfilesVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}

/*
 * Dagger factory that creates a VeltaRioTrackItemVM and sets its strings field from the held
 * provider, delegating the field write to VeltaRioTrackItemVMMembersInjector.injectStrings.
 */
package talbelix;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VeltaRioTrackItemVM on every get call, never a shared one.
 */
public final class VeltaRioTrackItemVMFactory implements Factory<VeltaRioTrackItemVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioTrackItemVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    @Override
    public VeltaRioTrackItemVM get() {
        VeltaRioTrackItemVM instance = newInstance();
        // The provider is queried once per get call and only after construction, so the
        // constructor cannot see strings.
        VeltaRioTrackItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }

    /**
     * Static creation helper with the same effect as the public constructor.
     */
    public static VeltaRioTrackItemVMFactory create(
            Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioTrackItemVMFactory(stringsProvider);
    }

    public static VeltaRioTrackItemVM newInstance() {
        return new VeltaRioTrackItemVM();
    }
}

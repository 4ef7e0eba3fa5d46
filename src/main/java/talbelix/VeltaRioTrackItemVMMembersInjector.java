/*
 * Fills the strings field of an existing VeltaRioTrackItemVM, either from its stored provider in
 * injectMembers or from a value passed to the static injectStrings, which the factory also uses.
 */
package talbelix;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the field directly, so strings on VeltaRioTrackItemVM must stay accessible from this
 * package.
 */
public final class VeltaRioTrackItemVMMembersInjector implements MembersInjector<VeltaRioTrackItemVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioTrackItemVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<VeltaRioTrackItemVM> create(
            Provider<Languages.Language.Strings> stringsProvider) {
        return new VeltaRioTrackItemVMMembersInjector(stringsProvider);
    }

    @Override
    public void injectMembers(VeltaRioTrackItemVM instance) {
        // Reads one value from the provider on every call; whether repeated injections assign the
        // same object depends on the provider.
        injectStrings(instance, stringsProvider.get());
    }

    public static void injectStrings(VeltaRioTrackItemVM instance, Languages.Language.Strings strings) {
        // No null check is made, so a null value is stored as is.
        instance.strings = strings;
    }
}

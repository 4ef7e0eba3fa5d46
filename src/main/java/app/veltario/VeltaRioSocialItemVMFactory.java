/*
 * Serves as Dagger's Factory for VeltaRioSocialItemVM. get() creates the object through the static
 * newInstance(), takes a Strings value from the provider, and passes both to
 * VeltaRioSocialItemVMMembersInjector.injectStrings. The members injector uses that same method,
 * so both paths write the field identically. The provider is queried on every get() call, and each
 * call returns a new object.
 */
package app.veltario;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VeltaRioSocialItemVM with a no-argument constructor, then sets its strings field
 * afterwards. The strings are not a constructor parameter.
 */
public final class VeltaRioSocialItemVMFactory implements Factory<VeltaRioSocialItemVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    public VeltaRioSocialItemVMFactory(Provider<Languages.Language.Strings> provider) {
        this.stringsProvider = provider;
    }

    public static VeltaRioSocialItemVMFactory create(Provider<Languages.Language.Strings> provider) {
        return new VeltaRioSocialItemVMFactory(provider);
    }

    public static VeltaRioSocialItemVM newInstance() {
        return new VeltaRioSocialItemVM();
    }

    @Override
    public VeltaRioSocialItemVM get() {
        VeltaRioSocialItemVM newInstance = newInstance();
        VeltaRioSocialItemVMMembersInjector.injectStrings(newInstance, this.stringsProvider.get());
        return newInstance;
    }
}

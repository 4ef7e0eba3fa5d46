/*
 * Builds AreasFragmentVM for Dagger with its no-argument constructor, then sets its style field
 * through AreasFragmentVMMembersInjector. The style provider is queried on every get call, so
 * sharing of the style object depends on that provider.
 */
package viewmodel.areas.factory;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreasFragmentVMFactory implements Factory<AreasFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public AreasFragmentVMFactory(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    @Override 
    public AreasFragmentVM get() {
        AreasFragmentVM instance = newInstance();
        // Field injection uses the injector's static method so that this path and injectMembers
        // set style the same way.
        AreasFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }

    public static AreasFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
        return new AreasFragmentVMFactory(styleProvider);
    }

    public static AreasFragmentVM newInstance() {
        return new AreasFragmentVM();
    }
}

package com.renvolia.templateapp.view.fragment.stations;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a StationsFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class StationsFragmentVMFactory implements Factory<StationsFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public StationsFragmentVMFactory(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static StationsFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
        return new StationsFragmentVMFactory(styleProvider);
    }

    public static StationsFragmentVM newInstance() {
        return new StationsFragmentVM();
    }

    @Override
    public StationsFragmentVM get() {
        StationsFragmentVM instance = newInstance();
        StationsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}

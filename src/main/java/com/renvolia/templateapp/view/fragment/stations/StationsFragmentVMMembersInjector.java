package com.renvolia.templateapp.view.fragment.stations;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing StationsFragmentVM from the providers, in the order they are declared.
 */
public final class StationsFragmentVMMembersInjector implements MembersInjector<StationsFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public StationsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<StationsFragmentVM> create(Provider<Styles.Style> styleProvider) {
        return new StationsFragmentVMMembersInjector(styleProvider);
    }

    public static void injectStyle(StationsFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(StationsFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
    }
}

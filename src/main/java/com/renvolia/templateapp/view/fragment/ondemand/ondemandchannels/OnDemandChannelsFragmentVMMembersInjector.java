package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing OnDemandChannelsFragmentVM from the providers, in the order they are declared.
 */
public final class OnDemandChannelsFragmentVMMembersInjector implements MembersInjector<OnDemandChannelsFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public OnDemandChannelsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<OnDemandChannelsFragmentVM> create(Provider<Styles.Style> styleProvider) {
        return new OnDemandChannelsFragmentVMMembersInjector(styleProvider);
    }

    public static void injectStyle(OnDemandChannelsFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(OnDemandChannelsFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
    }
}

package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OnDemandChannelsFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class OnDemandChannelsFragmentVMFactory implements Factory<OnDemandChannelsFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public OnDemandChannelsFragmentVMFactory(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static OnDemandChannelsFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
        return new OnDemandChannelsFragmentVMFactory(styleProvider);
    }

    public static OnDemandChannelsFragmentVM newInstance() {
        return new OnDemandChannelsFragmentVM();
    }

    @Override
    public OnDemandChannelsFragmentVM get() {
        OnDemandChannelsFragmentVM instance = newInstance();
        OnDemandChannelsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}

package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of OnDemandChannelsFragmentVM, so one shared instance serves every caller.
 */
public final class OnDemandChannelsFragmentVMClassNameFactory implements Factory<String> {
    public static OnDemandChannelsFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(OnDemandChannelsFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final OnDemandChannelsFragmentVMClassNameFactory INSTANCE = new OnDemandChannelsFragmentVMClassNameFactory();
    }
}

package com.renvolia.templateapp.view.fragment.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of StationsFragmentVM, so one shared instance serves every caller.
 */
public final class StationsFragmentVMClassNameFactory implements Factory<String> {
    public static StationsFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(StationsFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final StationsFragmentVMClassNameFactory INSTANCE = new StationsFragmentVMClassNameFactory();
    }
}

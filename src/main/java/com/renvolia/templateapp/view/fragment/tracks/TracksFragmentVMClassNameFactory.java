/*
 * Serves the view model's class-name key through one shared Dagger Factory; every call yields the
 * same constant.
 */
package com.renvolia.templateapp.view.fragment.tracks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of TracksFragmentVM, so one shared instance serves every caller.
 */
public final class TracksFragmentVMClassNameFactory implements Factory<String> {
    public static TracksFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(TracksFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: INSTANCE is built on the first create() call, and class initialisation makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final TracksFragmentVMClassNameFactory INSTANCE = new TracksFragmentVMClassNameFactory();
    }
}

/*
 * Adapts the static class-name provider to Dagger's Factory: create returns the one shared
 * instance, get delegates to the static provide, and provide passes the constant through a
 * not-null check.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of FavouriteTracksFragmentVM, so one shared instance serves every caller.
 */
public final class FavouriteTracksFragmentVMClassNameFactory implements Factory<String> {
    public static FavouriteTracksFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FavouriteTracksFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        /**
         * The holder defers building the instance until create first touches it, and class
         * initialization makes that happen once.
         */
        private static final FavouriteTracksFragmentVMClassNameFactory INSTANCE = new FavouriteTracksFragmentVMClassNameFactory();
    }
}

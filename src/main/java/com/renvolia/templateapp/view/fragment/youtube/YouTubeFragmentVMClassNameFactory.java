package com.renvolia.templateapp.view.fragment.youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of YouTubeFragmentVM, so one shared instance serves every caller.
 */
public final class YouTubeFragmentVMClassNameFactory implements Factory<String> {
    public static YouTubeFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(YouTubeFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final YouTubeFragmentVMClassNameFactory INSTANCE = new YouTubeFragmentVMClassNameFactory();
    }
}

/*
 * Serves the detail view model's class-name key through one shared Dagger Factory; the value never
 * changes between calls.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of YouTubeDetailFragmentVM, so one shared instance serves every caller.
 */
public final class YouTubeDetailFragmentVMClassNameFactory implements Factory<String> {
    public static YouTubeDetailFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws a NullPointerException rather than pass a null key on.
        return Preconditions.checkNotNullFromProvides(YouTubeDetailFragmentVMClassName.provide());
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
        private static final YouTubeDetailFragmentVMClassNameFactory INSTANCE = new YouTubeDetailFragmentVMClassNameFactory();
    }
}

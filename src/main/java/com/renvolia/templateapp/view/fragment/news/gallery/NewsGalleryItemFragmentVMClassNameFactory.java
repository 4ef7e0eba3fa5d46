/*
 * Hands out the view-model class name through a single shared factory, whose get and static
 * provide both return the same literal.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of NewsGalleryItemFragmentVM, so one shared instance serves every caller.
 */
public final class NewsGalleryItemFragmentVMClassNameFactory implements Factory<String> {
    public static NewsGalleryItemFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if provide returns null; the literal it wraps is never
        // null.
        return Preconditions.checkNotNullFromProvides(NewsGalleryItemFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: INSTANCE is built on the first call to create, and class initialization makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final NewsGalleryItemFragmentVMClassNameFactory INSTANCE = new NewsGalleryItemFragmentVMClassNameFactory();
    }
}

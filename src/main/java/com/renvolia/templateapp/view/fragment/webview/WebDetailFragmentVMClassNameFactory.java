package com.renvolia.templateapp.view.fragment.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of WebDetailFragmentVM, so one shared instance serves every caller.
 */
public final class WebDetailFragmentVMClassNameFactory implements Factory<String> {
    public static WebDetailFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(WebDetailFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final WebDetailFragmentVMClassNameFactory INSTANCE = new WebDetailFragmentVMClassNameFactory();
    }
}

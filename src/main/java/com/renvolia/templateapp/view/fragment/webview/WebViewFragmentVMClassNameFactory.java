package com.renvolia.templateapp.view.fragment.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of WebViewFragmentVM, so one shared instance serves every caller.
 */
public final class WebViewFragmentVMClassNameFactory implements Factory<String> {
    public static WebViewFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(WebViewFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final WebViewFragmentVMClassNameFactory INSTANCE = new WebViewFragmentVMClassNameFactory();
    }
}

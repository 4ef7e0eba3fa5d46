package com.renvolia.templateapp.view.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WebDetailFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class WebDetailFragmentVMFactory implements Factory<WebDetailFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public WebDetailFragmentVMFactory(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static WebDetailFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
        return new WebDetailFragmentVMFactory(styleProvider);
    }

    public static WebDetailFragmentVM newInstance() {
        return new WebDetailFragmentVM();
    }

    @Override
    public WebDetailFragmentVM get() {
        WebDetailFragmentVM instance = newInstance();
        WebDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}

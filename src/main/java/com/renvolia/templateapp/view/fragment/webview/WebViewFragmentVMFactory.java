package com.renvolia.templateapp.view.fragment.webview;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WebViewFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class WebViewFragmentVMFactory implements Factory<WebViewFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public WebViewFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static WebViewFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new WebViewFragmentVMFactory(styleProvider, primaryColorProvider);
    }

    public static WebViewFragmentVM newInstance() {
        return new WebViewFragmentVM();
    }

    @Override
    public WebViewFragmentVM get() {
        WebViewFragmentVM instance = newInstance();
        WebViewFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        WebViewFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}

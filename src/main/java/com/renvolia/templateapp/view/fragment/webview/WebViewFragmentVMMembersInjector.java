package com.renvolia.templateapp.view.fragment.webview;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing WebViewFragmentVM from the providers, in the order they are declared.
 */
public final class WebViewFragmentVMMembersInjector implements MembersInjector<WebViewFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public WebViewFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<WebViewFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new WebViewFragmentVMMembersInjector(styleProvider, primaryColorProvider);
    }

    public static void injectStyle(WebViewFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(WebViewFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectMembers(WebViewFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}

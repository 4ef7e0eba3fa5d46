package com.renvolia.templateapp.view.fragment.webview;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing WebDetailFragmentVM from the providers, in the order they are declared.
 */
public final class WebDetailFragmentVMMembersInjector implements MembersInjector<WebDetailFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    public WebDetailFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<WebDetailFragmentVM> create(Provider<Styles.Style> styleProvider) {
        return new WebDetailFragmentVMMembersInjector(styleProvider);
    }

    public static void injectStyle(WebDetailFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(WebDetailFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
    }
}

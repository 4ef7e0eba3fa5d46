package com.renvolia.templateapp.view.fragment.youtube;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing YouTubeFragmentVM from the providers, in the order they are declared.
 */
public final class YouTubeFragmentVMMembersInjector implements MembersInjector<YouTubeFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public YouTubeFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<YouTubeFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeFragmentVMMembersInjector(styleProvider, primaryColorProvider);
    }

    public static void injectStyle(YouTubeFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(YouTubeFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    @Override
    public void injectMembers(YouTubeFragmentVM instance) {
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}

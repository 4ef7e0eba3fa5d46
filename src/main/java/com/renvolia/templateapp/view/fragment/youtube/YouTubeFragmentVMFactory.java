package com.renvolia.templateapp.view.fragment.youtube;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a YouTubeFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class YouTubeFragmentVMFactory implements Factory<YouTubeFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public YouTubeFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static YouTubeFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeFragmentVMFactory(styleProvider, primaryColorProvider);
    }

    public static YouTubeFragmentVM newInstance() {
        return new YouTubeFragmentVM();
    }

    @Override
    public YouTubeFragmentVM get() {
        YouTubeFragmentVM instance = newInstance();
        YouTubeFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        YouTubeFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}

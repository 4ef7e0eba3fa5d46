/*
 * Produces YouTubeDetailFragmentVM objects for Dagger. Each get() builds a fresh view model with
 * its no-argument constructor, then takes an AppLifecycleManager and a style from the two
 * providers. It writes them in through the members injector's static setters.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail;

import app.lifecycle2.AppLifecycleManager;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a YouTubeDetailFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class YouTubeDetailFragmentVMFactory implements Factory<YouTubeDetailFragmentVM> {
    private final Provider<AppLifecycleManager> appLifecyleManegerProvider;
    private final Provider<Styles.Style> styleProvider;

    public YouTubeDetailFragmentVMFactory(Provider<AppLifecycleManager> appLifecyleManegerProvider, Provider<Styles.Style> styleProvider) {
        this.appLifecyleManegerProvider = appLifecyleManegerProvider;
        this.styleProvider = styleProvider;
    }

    public static YouTubeDetailFragmentVMFactory create(Provider<AppLifecycleManager> appLifecyleManegerProvider, Provider<Styles.Style> styleProvider) {
        return new YouTubeDetailFragmentVMFactory(appLifecyleManegerProvider, styleProvider);
    }

    /**
     * Sets no fields; appLifecyleManeger and style stay unset until the instance is injected.
     */
    public static YouTubeDetailFragmentVM newInstance() {
        return new YouTubeDetailFragmentVM();
    }

    @Override
    public YouTubeDetailFragmentVM get() {
        // appLifecyleManeger is set before style, as in the members injector. The providers are
        // asked on every call, so each instance gets whatever they supply at that moment.
        YouTubeDetailFragmentVM instance = newInstance();
        YouTubeDetailFragmentVMMembersInjector.injectAppLifecyleManeger(instance, appLifecyleManegerProvider.get());
        YouTubeDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}

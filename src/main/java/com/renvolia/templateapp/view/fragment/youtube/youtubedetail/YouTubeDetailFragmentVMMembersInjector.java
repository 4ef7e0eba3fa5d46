/*
 * Fills the appLifecyleManeger and style fields of a YouTubeDetailFragmentVM that is already
 * built. It takes them either from its providers through injectMembers, or from given values
 * through the static setters that the factory also calls.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail;

import app.lifecycle2.AppLifecycleManager;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing YouTubeDetailFragmentVM from the providers, in the order they are declared.
 */
public final class YouTubeDetailFragmentVMMembersInjector implements MembersInjector<YouTubeDetailFragmentVM> {
    /**
     * Held here and read only when injectMembers runs.
     */
    private final Provider<AppLifecycleManager> appLifecyleManegerProvider;
    private final Provider<Styles.Style> styleProvider;

    public YouTubeDetailFragmentVMMembersInjector(Provider<AppLifecycleManager> appLifecyleManegerProvider, Provider<Styles.Style> styleProvider) {
        this.appLifecyleManegerProvider = appLifecyleManegerProvider;
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<YouTubeDetailFragmentVM> create(Provider<AppLifecycleManager> appLifecyleManegerProvider, Provider<Styles.Style> styleProvider) {
        return new YouTubeDetailFragmentVMMembersInjector(appLifecyleManegerProvider, styleProvider);
    }

    /**
     * Writes the field directly; the view model lives in another package, so appLifecyleManeger
     * and style must be public fields.
     */
    public static void injectAppLifecyleManeger(YouTubeDetailFragmentVM instance, AppLifecycleManager appLifecyleManeger) {
        instance.appLifecyleManeger = appLifecyleManeger;
    }

    public static void injectStyle(YouTubeDetailFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(YouTubeDetailFragmentVM instance) {
        // Overwrites earlier values with fresh ones from the providers each time it runs, in the
        // same order as the factory.
        injectAppLifecyleManeger(instance, appLifecyleManegerProvider.get());
        injectStyle(instance, styleProvider.get());
    }
}

/*
 * Produces TracksFragmentVM objects for Dagger. Each get() builds a fresh view model with its
 * no-argument constructor, then takes a style and strings from the two providers. It writes them
 * in through the members injector's static setters.
 */
package com.renvolia.templateapp.view.fragment.tracks;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TracksFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class TracksFragmentVMFactory implements Factory<TracksFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;

    public TracksFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static TracksFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new TracksFragmentVMFactory(styleProvider, stringsProvider);
    }

    /**
     * Sets no fields; an instance from here has no style or strings until it is injected.
     */
    public static TracksFragmentVM newInstance() {
        return new TracksFragmentVM();
    }

    @Override
    public TracksFragmentVM get() {
        // Style is set before strings, matching the members injector. The providers are asked
        // again on every call, so each instance gets whatever they supply at that moment.
        TracksFragmentVM instance = newInstance();
        TracksFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        TracksFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}

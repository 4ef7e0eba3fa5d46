/*
 * Fills the style and strings fields of a TracksFragmentVM that is already built. It takes them
 * either from its providers through injectMembers, or from given values through the static setters
 * that the factory also calls.
 */
package com.renvolia.templateapp.view.fragment.tracks;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing TracksFragmentVM from the providers, in the order they are declared.
 */
public final class TracksFragmentVMMembersInjector implements MembersInjector<TracksFragmentVM> {
    /**
     * Held here and read only when injectMembers runs.
     */
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;

    public TracksFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<TracksFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new TracksFragmentVMMembersInjector(styleProvider, stringsProvider);
    }

    /**
     * Writes the field directly; the view model is in another package, so style and strings must
     * be public fields.
     */
    public static void injectStyle(TracksFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(TracksFragmentVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    @Override
    public void injectMembers(TracksFragmentVM instance) {
        // Overwrites any earlier values with fresh ones from the providers on every call.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }
}

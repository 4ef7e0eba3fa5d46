/*
 * Lets dependency injection, or any caller, fill the style and strings of a
 * FavouriteTracksFragmentVM after it has been built. The two static methods each set one field and
 * work without an injector object. injectMembers pulls a value from each provider and hands it to
 * them, style first.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing FavouriteTracksFragmentVM from the providers, in the order they are declared.
 */
public final class FavouriteTracksFragmentVMMembersInjector implements MembersInjector<FavouriteTracksFragmentVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;

    public FavouriteTracksFragmentVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<FavouriteTracksFragmentVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new FavouriteTracksFragmentVMMembersInjector(styleProvider, stringsProvider);
    }

    /**
     * This writes the field directly from another package, so FavouriteTracksFragmentVM.style and
     * strings have to be public.
     */
    public static void injectStyle(FavouriteTracksFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(FavouriteTracksFragmentVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    @Override
    public void injectMembers(FavouriteTracksFragmentVM instance) {
        // Each call asks both providers again; whether the same objects come back depends on their
        // bindings.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }
}

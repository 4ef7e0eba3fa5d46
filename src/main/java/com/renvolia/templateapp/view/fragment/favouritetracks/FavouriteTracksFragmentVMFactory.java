/*
 * The two providers given to create are kept and asked again on every get, so each view model
 * receives what those providers return at that moment, not at factory creation.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FavouriteTracksFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class FavouriteTracksFragmentVMFactory implements Factory<FavouriteTracksFragmentVM> {
    /**
     * Queried once per get call, never during construction.
     */
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;

    public FavouriteTracksFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static FavouriteTracksFragmentVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
        return new FavouriteTracksFragmentVMFactory(styleProvider, stringsProvider);
    }

    /**
     * Constructs with no arguments and injects nothing; the fields stay unset unless the caller
     * injects them.
     */
    public static FavouriteTracksFragmentVM newInstance() {
        return new FavouriteTracksFragmentVM();
    }

    @Override
    public FavouriteTracksFragmentVM get() {
        FavouriteTracksFragmentVM instance = newInstance();
        // Style is injected before strings, and both after the constructor has run, so the view
        // model's constructor cannot read either field.
        FavouriteTracksFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        FavouriteTracksFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}

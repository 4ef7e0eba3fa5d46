/*
 * Creates NewsGalleryItemFragmentVM objects on demand. get builds one with the no-argument
 * constructor, then sets primary color, strings and style through the members injector's static
 * methods, pulling each value from its provider on every call. newInstance alone gives an object
 * whose injected fields are still unset.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NewsGalleryItemFragmentVM and fills its injected fields through the members injector; a new instance per
 * call.
 */
public final class NewsGalleryItemFragmentVMFactory implements Factory<NewsGalleryItemFragmentVM> {
    private final Provider<PrimaryColor> primaryColorProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;

    public NewsGalleryItemFragmentVMFactory(Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        this.primaryColorProvider = primaryColorProvider;
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    public static NewsGalleryItemFragmentVMFactory create(Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        return new NewsGalleryItemFragmentVMFactory(primaryColorProvider, stringsProvider, styleProvider);
    }

    /**
     * Callers that use this directly must inject the fields themselves, for example with
     * NewsGalleryItemFragmentVMMembersInjector.injectMembers.
     */
    public static NewsGalleryItemFragmentVM newInstance() {
        return new NewsGalleryItemFragmentVM();
    }

    @Override
    public NewsGalleryItemFragmentVM get() {
        NewsGalleryItemFragmentVM instance = newInstance();
        // Same order as NewsGalleryItemFragmentVMMembersInjector.injectMembers, so both paths fill
        // the fields alike; the instance is returned only after all three are set.
        NewsGalleryItemFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        NewsGalleryItemFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        NewsGalleryItemFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}

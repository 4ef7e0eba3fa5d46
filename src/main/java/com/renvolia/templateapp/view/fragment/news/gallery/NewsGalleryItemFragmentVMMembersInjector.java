/*
 * Fills primary color, strings and style on an existing NewsGalleryItemFragmentVM. injectMembers
 * takes one value from each provider and passes it to the matching static method.
 * NewsGalleryItemFragmentVMFactory calls those static methods directly after constructing an
 * instance, so a change to either class must keep the two in step.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of an existing NewsGalleryItemFragmentVM from the providers, in the order they are declared.
 */
public final class NewsGalleryItemFragmentVMMembersInjector implements MembersInjector<NewsGalleryItemFragmentVM> {
    private final Provider<PrimaryColor> primaryColorProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<Styles.Style> styleProvider;

    public NewsGalleryItemFragmentVMMembersInjector(Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        this.primaryColorProvider = primaryColorProvider;
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<NewsGalleryItemFragmentVM> create(Provider<PrimaryColor> primaryColorProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
        return new NewsGalleryItemFragmentVMMembersInjector(primaryColorProvider, stringsProvider, styleProvider);
    }

    /**
     * These are plain field writes from another package, so the view model's fields have to be
     * public; nothing here checks the values for null.
     */
    public static void injectPrimaryColor(NewsGalleryItemFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(NewsGalleryItemFragmentVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(NewsGalleryItemFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(NewsGalleryItemFragmentVM instance) {
        // Each provider's get runs once per call here; the provider decides whether that yields a
        // new object.
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
    }
}

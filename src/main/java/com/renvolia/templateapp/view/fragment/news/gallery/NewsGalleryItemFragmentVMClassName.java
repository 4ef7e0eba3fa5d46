/*
 * Returns a fixed string literal, which does not follow the view model if that class is renamed or
 * moved.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

/**
 * Supplies the fully qualified class name of NewsGalleryItemFragmentVM, its key in the view-model map.
 */
public final class NewsGalleryItemFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM";
    }
}

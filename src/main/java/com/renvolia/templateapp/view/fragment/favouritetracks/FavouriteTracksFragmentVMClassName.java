/*
 * Static only: provide takes no input and returns the same constant string on every call.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks;

/**
 * Supplies the fully qualified class name of FavouriteTracksFragmentVM, its key in the view-model map.
 */
public final class FavouriteTracksFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM";
    }
}

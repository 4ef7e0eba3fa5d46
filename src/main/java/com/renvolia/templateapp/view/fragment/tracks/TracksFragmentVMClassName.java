/*
 * Returns a fixed string, so the view model is always keyed under the same name.
 */
package com.renvolia.templateapp.view.fragment.tracks;

/**
 * Supplies the fully qualified class name of TracksFragmentVM, its key in the view-model map.
 */
public final class TracksFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM";
    }
}

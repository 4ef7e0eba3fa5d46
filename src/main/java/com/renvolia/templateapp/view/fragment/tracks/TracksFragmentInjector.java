/*
 * Declares the injection entry point for TracksFragment, which the fragment's component must
 * implement.
 */
package com.renvolia.templateapp.view.fragment.tracks;

public interface TracksFragmentInjector {
    void injectTracksFragment(TracksFragment tracksFragment);
}

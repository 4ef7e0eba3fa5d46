/*
 * Declares the call a component makes to inject a FavouriteTracksFragment.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks;

public interface FavouriteTracksFragmentInjector {

    void injectFavouriteTracksFragment(FavouriteTracksFragment favouriteTracksFragment);
}

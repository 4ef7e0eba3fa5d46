/*
 * HiltStationsFragment casts its component to this type to inject a StationsFragment.
 */
package com.renvolia.templateapp.view.fragment.stations;

public interface StationsFragmentInjector {
    void injectStationsFragment(StationsFragment fragment);
}

/*
 * Declares the call a component makes to inject a DefaultStationSelectionFragment.
 */
package com.renvolia.templateapp.view.fragment.defaultstationselection;

public interface DefaultStationSelectionFragmentInjector {

    void injectDefaultStationSelectionFragment(DefaultStationSelectionFragment defaultStationSelectionFragment);
}

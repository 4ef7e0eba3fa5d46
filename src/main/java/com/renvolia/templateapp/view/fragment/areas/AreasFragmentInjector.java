/*
 * Entry point the base class casts its component to, injecting AreasFragment.
 */
package com.renvolia.templateapp.view.fragment.areas;

public interface AreasFragmentInjector {
    void injectAreasFragment(AreasFragment areasFragment);
}

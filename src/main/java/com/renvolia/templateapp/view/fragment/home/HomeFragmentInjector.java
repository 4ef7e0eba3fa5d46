/*
 * Declares the call a component makes to inject a HomeFragment.
 */
package com.renvolia.templateapp.view.fragment.home;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}

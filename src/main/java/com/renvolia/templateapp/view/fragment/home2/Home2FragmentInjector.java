/*
 * Declares the call a component makes to inject a Home2Fragment.
 */
package com.renvolia.templateapp.view.fragment.home2;

public interface Home2FragmentInjector {
    void injectHome2Fragment(Home2Fragment home2Fragment);
}

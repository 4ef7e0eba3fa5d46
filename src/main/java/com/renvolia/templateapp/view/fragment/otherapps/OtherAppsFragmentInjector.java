/*
 * Declares one void method through which an implementer receives an OtherAppsFragment.
 */
package com.renvolia.templateapp.view.fragment.otherapps;

public interface OtherAppsFragmentInjector {
    void injectOtherAppsFragment(OtherAppsFragment otherAppsFragment);
}

/*
 * Declares one void method through which an implementer receives an OnDemandSearchFragment.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch;

public interface OnDemandSearchFragmentInjector {
    void injectOnDemandSearchFragment(OnDemandSearchFragment onDemandSearchFragment);
}

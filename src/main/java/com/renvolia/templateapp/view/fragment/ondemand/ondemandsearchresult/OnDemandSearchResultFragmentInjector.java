/*
 * Declares one void method through which an implementer receives an OnDemandSearchResultFragment
 * instance.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult;

public interface OnDemandSearchResultFragmentInjector {
    void injectOnDemandSearchResultFragment(OnDemandSearchResultFragment onDemandSearchResultFragment);
}

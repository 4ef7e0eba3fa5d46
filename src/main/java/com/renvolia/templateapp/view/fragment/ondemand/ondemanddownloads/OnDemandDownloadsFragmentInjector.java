/*
 * Declares one void method through which an implementer receives an OnDemandDownloadsFragment.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads;

public interface OnDemandDownloadsFragmentInjector {
    void injectOnDemandDownloadsFragment(OnDemandDownloadsFragment onDemandDownloadsFragment);
}

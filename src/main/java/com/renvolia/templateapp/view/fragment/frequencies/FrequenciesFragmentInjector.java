/*
 * Declares the call a component makes to inject a FrequenciesFragment.
 */
package com.renvolia.templateapp.view.fragment.frequencies;

public interface FrequenciesFragmentInjector {

    void injectFrequenciesFragment(FrequenciesFragment frequenciesFragment);
}

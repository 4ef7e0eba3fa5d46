/*
 * PrivacyPolicyFragmentBase casts its component to this contract to inject PrivacyPolicyFragment.
 */
package com.renvolia.templateapp.consent.view.fragment.privacypolicy;

public interface PrivacyPolicyFragmentComponent {
    void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragmentBase);
}

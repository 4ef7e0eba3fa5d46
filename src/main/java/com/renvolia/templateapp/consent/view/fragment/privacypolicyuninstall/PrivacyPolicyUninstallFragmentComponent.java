/*
 * PrivacyPolicyUninstallFragmentBase casts its component to this contract to inject
 * PrivacyPolicyUninstallFragment.
 */
package com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall;

public interface PrivacyPolicyUninstallFragmentComponent {
    void injectPrivacyPolicyUninstallFragment(PrivacyPolicyUninstallFragment fragmentBase);
}

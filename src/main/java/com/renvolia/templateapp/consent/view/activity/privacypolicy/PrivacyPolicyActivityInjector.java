/*
 * The activity base casts its component to this contract to inject PrivacyPolicyActivity.
 */
package com.renvolia.templateapp.consent.view.activity.privacypolicy;

public interface PrivacyPolicyActivityInjector {
    void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity);
}

/*
 * HiltSocialFragment casts its component to this type to inject a SocialFragment.
 */
package com.renvolia.templateapp.view.fragment.social;

public interface SocialFragmentInjector {
    void injectSocialFragment(SocialFragment fragment);
}

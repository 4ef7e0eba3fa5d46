/*
 * HiltSettingsFragment casts its component to this type to inject a SettingsFragment.
 */
package com.renvolia.templateapp.view.fragment.settings;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}

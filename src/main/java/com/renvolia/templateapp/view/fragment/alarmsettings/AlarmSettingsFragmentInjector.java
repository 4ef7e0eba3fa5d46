/*
 * Entry point the base class casts its component to, injecting AlarmSettingsFragment.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings;

public interface AlarmSettingsFragmentInjector {
    void injectAlarmSettingsFragment(AlarmSettingsFragment alarmSettingsFragment);
}

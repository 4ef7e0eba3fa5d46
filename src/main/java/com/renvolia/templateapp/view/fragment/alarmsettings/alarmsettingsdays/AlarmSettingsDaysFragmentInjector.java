/*
 * Entry point the base class casts its component to, injecting AlarmSettingsDaysFragment.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays;

public interface AlarmSettingsDaysFragmentInjector {
    void injectAlarmSettingsDaysFragment(AlarmSettingsDaysFragment alarmSettingsDaysFragment);
}

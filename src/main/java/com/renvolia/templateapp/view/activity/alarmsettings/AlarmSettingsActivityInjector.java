/*
 * Declares the injector that AlarmSettingsActivityBase casts its component to for member
 * injection.
 */
package com.renvolia.templateapp.view.activity.alarmsettings;

public interface AlarmSettingsActivityInjector {
    void injectAlarmSettingsActivity(AlarmSettingsActivity alarmSettingsActivity);
}

/*
 * Declares the injector DefaultStationSelectionActivityBase casts its component to for injecting
 * the activity's members.
 */
package com.renvolia.templateapp.view.activity.defaultstationselection;

public interface DefaultStationSelectionActivityInjector {
    void injectDefaultStationSelectionActivity(DefaultStationSelectionActivity defaultStationSelectionActivity);
}

/*
 * A single-method contract that hands a StationChangeActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.stationchange;

public interface StationChangeActivityInjector {
    void injectStationChangeActivity(StationChangeActivity testInjectActivity);
}

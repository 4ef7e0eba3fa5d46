/*
 * A single-method contract that hands a ScheduleActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.schedule;

public interface ScheduleActivityInjector {
    void injectScheduleActivity(ScheduleActivity testInjectActivity);
}

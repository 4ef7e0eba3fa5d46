/*
 * Returns a fixed, fully qualified class name string for the schedule fragment view model.
 */
package app.di.schedulevm;

public final class ScheduleFragmentClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM";
    }
}

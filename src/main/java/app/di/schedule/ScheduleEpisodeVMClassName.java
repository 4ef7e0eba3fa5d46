/*
 * Returns the fully qualified name of the schedule episode view model class.
 */
package app.di.schedule;

public final class ScheduleEpisodeVMClassName {

    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM";
    }
}

/*
 * Returns the fully qualified name of the episode list item view model class.
 */
package app.di.schedule;

public final class ScheduleEpisodeListItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM";
    }
}

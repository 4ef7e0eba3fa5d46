/*
 * Supplies the fully qualified class name of the schedule activity view model as a fixed string.
 */
package app.di.schedule2;

public final class ScheduleActivityVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM";
  }
}

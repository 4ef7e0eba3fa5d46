/*
 * Supplies the fully qualified class name of ScheduleDetailFragmentVM as a constant string.
 */
package az;

public final class ScheduleDetailFragmentVMName {

  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM";
  }
}

/*
 * Supplies the fully qualified class name of ScheduleDetailPagerFragmentVM as a constant string.
 */
package az;

public final class ScheduleDetailPagerFragmentVMName {

  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM";
  }
}

/*
 * Returns one constant string, a fully qualified view model class name.
 */
package ixroro;

public final class ScheduleDayFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM";
  }
}

/*
 * Returns the sleep timer view model's fully qualified class name as a plain string.
 */
package app.factory.sleeptimer;

public final class SleepTimerFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM";
  }
}

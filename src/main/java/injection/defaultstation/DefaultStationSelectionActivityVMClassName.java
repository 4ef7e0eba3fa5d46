/*
 * Supplies one fixed fully qualified class name; provide() returns the same string literal on
 * every call.
 */
package injection.defaultstation;

public final class DefaultStationSelectionActivityVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM"; 
  }
}

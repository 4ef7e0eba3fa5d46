/*
 * Returns a fixed fully qualified view model class name as a string.
 */
package app.di.od;

public final class ODListItemVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM";
  }
}

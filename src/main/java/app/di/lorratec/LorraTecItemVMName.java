/*
 * Returns a fixed fully qualified view model class name as a string.
 */
package app.di.lorratec;

public final class LorraTecItemVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM";
  }
}

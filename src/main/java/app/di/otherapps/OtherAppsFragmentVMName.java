/*
 * Returns a fixed fully qualified view model class name as a string.
 */
package app.di.otherapps;

public final class OtherAppsFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM";
  }
}

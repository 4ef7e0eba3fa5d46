/*
 * Returns a fixed, fully qualified class name of Home2FragmentVM as a string.
 */
package app.di.home2;

public final class Home2FragmentVMClassNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM";
  }
}

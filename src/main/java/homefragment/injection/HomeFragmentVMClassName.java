/*
 * Supplies the HomeFragmentVM class name as a fixed string for a String binding.
 */
package homefragment.injection;

public final class HomeFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM";
  }
}

package viewmodel.areas.factory;

/**
 * Returns the fully qualified AreasFragmentVM class name as a constant for
 * AreasFragmentVMNameFactory.
 */
public final class AreasFragmentVMNameProvider {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM";
  }
}

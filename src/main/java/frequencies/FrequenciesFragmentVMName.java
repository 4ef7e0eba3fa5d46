/*
 * Returns the fully qualified FrequenciesFragmentVM class name as a constant string.
 */
package frequencies;

public final class FrequenciesFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM";
  }
}

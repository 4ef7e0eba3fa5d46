/*
 * Returns the fully qualified PrivacyPolicyFragmentVM class name as a constant string.
 */
package privacypolicy;

public final class PrivacyPolicyFragmentVMName {
  public static String provide() {
    return "com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM";
  }
}

/*
 * Supplies the fully qualified name of SocialItemVM as a constant string.
 */
package socialitem;

public final class SocialItemVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM";
  }
}

/*
 * Supplies the fully qualified name of SocialListItemVM as a constant string.
 */
package socialitem;

public final class SocialListItemVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM";
  }
}

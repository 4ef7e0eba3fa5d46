/*
 * Returns one constant string naming the play bar item view model class.
 */
package lorlara;

public final class PlayBarItemVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM";
  }
}

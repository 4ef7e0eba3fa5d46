/*
 * Returns the fully qualified ElleNix1VM class name as a constant string.
 */
package ellenix;

public final class ElleNix1VMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM";
  }
}

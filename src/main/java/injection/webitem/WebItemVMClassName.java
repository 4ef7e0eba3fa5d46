/*
 * Supplies one fixed fully qualified class name, returned unchanged by provide().
 */
package injection.webitem;

public final class WebItemVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM"; 
  }
}

/*
 * Supplies the fully qualified class name of the home toolbar view model as a fixed string.
 */
package app.di.toolbar;

public final class HomeToolbarViewVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM";
  }
}

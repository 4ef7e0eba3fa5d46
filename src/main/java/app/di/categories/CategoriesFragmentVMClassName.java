/*
 * Supplies the fully qualified class name of the categories fragment view model as a fixed string.
 */
package app.di.categories;

public final class CategoriesFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM";
  }
}

/*
 * Supplies the fully qualified CategoriesActivityVM class name as a constant string.
 */
package categories;

public final class CategoriesActivityVMName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM";
    }
}

package categoryrow;

/**
 * Provides the fully qualified class name of CategoryRowVM
 */
public final class CategoryRowVMClassName {
    public static String provide() {
        // This text must match the view model's real package and class name, since it is handed
        // out as that class's name.
        return "com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM";
    }
}

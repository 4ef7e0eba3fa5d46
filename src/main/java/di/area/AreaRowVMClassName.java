/*
 * Supplies the fully qualified class name of AreaRowVM as a constant string.
 */
package di.area;

public final class AreaRowVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM";
    }
}

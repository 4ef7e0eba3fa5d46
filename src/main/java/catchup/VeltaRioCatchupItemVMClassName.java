/*
 * Returns one fixed fully qualified class name as a string, unchanged on every call.
 */
package catchup;

public final class VeltaRioCatchupItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM";
    }
}

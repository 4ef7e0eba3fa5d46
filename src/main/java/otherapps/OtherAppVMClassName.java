package otherapps;

/**
 * Supplies the fully qualified class name of OtherAppVM, its key in the view-model map.
 */
public final class OtherAppVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM";
    }
}

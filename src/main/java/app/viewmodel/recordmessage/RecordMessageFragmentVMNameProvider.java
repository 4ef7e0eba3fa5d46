/*
 * Returns the fully qualified name of RecordMessageFragmentVM as a constant string.
 */
package app.viewmodel.recordmessage;

public final class RecordMessageFragmentVMNameProvider {

    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM";
    }
}

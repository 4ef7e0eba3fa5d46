package contacts;

/**
 * Supplies the fully qualified class name of ContactVM, its key in the view-model map.
 */
public final class ContactVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM";
    }
}

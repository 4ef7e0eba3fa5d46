/*
 * Returns the fully qualified name of the catch-up list item view model class.
 */
package app.di.schedule;

public final class ScheduleCatchupListItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM";
    }
}

/*
 * Returns StationListItemVM's fully qualified class name as a constant string.
 */
package app.stations;

public final class StationListItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM";
    }
}

/*
 * Returns StationItemVM's fully qualified class name as a constant string.
 */
package app.stations;

public final class StationItemVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM";
    }
}

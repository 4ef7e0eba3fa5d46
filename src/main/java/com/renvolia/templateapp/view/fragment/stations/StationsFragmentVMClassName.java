package com.renvolia.templateapp.view.fragment.stations;

/**
 * Supplies the fully qualified class name of StationsFragmentVM, its key in the view-model map.
 */
public final class StationsFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM";
    }
}

package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

/**
 * Supplies the fully qualified class name of OnDemandChannelsFragmentVM, its key in the view-model map.
 */
public final class OnDemandChannelsFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM";
    }
}

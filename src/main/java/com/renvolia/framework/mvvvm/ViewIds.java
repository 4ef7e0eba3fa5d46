/*
 * Re-exports two of the app's generated view ids into this package for view lookups by code here.
 */
package com.renvolia.framework.mvvvm;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ViewIds {

    public static final int lytEquBars = com.renvolia.templateapp.R.id.lytEquBars;
    public static final int seekBar = com.renvolia.templateapp.R.id.seekBar;

    private ViewIds() {
    }
}

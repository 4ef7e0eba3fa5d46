/*
 * The fields hold the ids of the app's debug_dialog_width and debug_dialog_height dimensions, not
 * the sizes, so each one still has to be resolved through Resources.
 */
package com.renvolia.framework.debug;

/**
 * Dimension resource ids that this package reads, as aapt assigns them in the app's R.dimen.
 */
public final class DimenRes {

    public static final int debug_dialog_height = com.renvolia.templateapp.R.dimen.debug_dialog_height;
    public static final int debug_dialog_width = com.renvolia.templateapp.R.dimen.debug_dialog_width;

    private DimenRes() {
    }
}

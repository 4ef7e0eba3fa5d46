/*
 * Each field is the id of the app's R.string entry with the same name, and the private constructor
 * stops outside code from making instances.
 */
package com.renvolia.framework.debug;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class DebugStrings {

    public static final int debug_dialog_home_title = com.renvolia.templateapp.R.string.debug_dialog_home_title;
    public static final int log_file = com.renvolia.templateapp.R.string.log_file;

    private DebugStrings() {
    }
}

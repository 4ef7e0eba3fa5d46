/*
 * The three fields hold the ids of the app's R.layout entries with the same names; they are ids,
 * not views. The private constructor stops any code outside the class from creating an instance.
 */
package com.renvolia.framework.debug;

/**
 * Layout resource ids that this package reads, as aapt assigns them in the app's R.layout.
 */
public final class LayoutRes {

    public static final int fragment_debug_dialog = com.renvolia.templateapp.R.layout.fragment_debug_dialog;
    public static final int fragment_debug_home = com.renvolia.templateapp.R.layout.fragment_debug_home;
    public static final int fragment_dialog_login = com.renvolia.templateapp.R.layout.fragment_dialog_login;

    private LayoutRes() {
    }
}

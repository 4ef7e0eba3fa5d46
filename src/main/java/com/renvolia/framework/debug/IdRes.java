package com.renvolia.framework.debug;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class IdRes {

    public static final int fragment_content = com.renvolia.templateapp.R.id.fragment_content;
    public static final int toolbar = com.renvolia.templateapp.R.id.toolbar;

    private IdRes() {
    }
}

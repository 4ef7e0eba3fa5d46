/*
 * Exposes the app module's app_name string id as a constant of this package.
 */
package com.renvolia.framework.player.common;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class StringRes {

    public static final int app_name = com.renvolia.templateapp.R.string.app_name;

    private StringRes() {
    }
}

/*
 * Copies two R.string ids into static fields; the private constructor means the class is never
 * instantiated, only read.
 */
package com.renvolia.templateapp;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class AppResources {

    public static final int navigation_drawer_close = com.renvolia.templateapp.R.string.navigation_drawer_close;
    public static final int navigation_drawer_open = com.renvolia.templateapp.R.string.navigation_drawer_open;

    private AppResources() {
    }
}

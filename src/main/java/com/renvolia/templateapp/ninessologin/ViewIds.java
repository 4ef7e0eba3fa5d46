/*
 * Exposes the app module's progress view id as a constant for this package.
 */
package com.renvolia.templateapp.ninessologin;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ViewIds {

    public static final int progress = com.renvolia.templateapp.R.id.progress;

    private ViewIds() {
    }
}

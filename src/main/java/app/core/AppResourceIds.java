/*
 * Copies the app's isTV boolean resource id into a constant in this package.
 */
package app.core;

/**
 * Boolean resource ids that this package reads, as aapt assigns them in the app's R.bool.
 */
public final class AppResourceIds {

    public static final int isTV = com.renvolia.templateapp.R.bool.isTV;

    private AppResourceIds() {
    }
}

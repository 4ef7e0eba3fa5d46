/*
 * Exposes the app's exo_controller view id as a constant for this package; the private constructor
 * prevents instances.
 */
package player.exo.res;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ExoResIds {

    public static final int exo_controller = com.renvolia.templateapp.R.id.exo_controller;

    private ExoResIds() {
    }
}

/*
 * Copies the app's default corner radius dimension id into a constant in this package.
 */
package app.core;

/**
 * Dimension resource ids that this package reads, as aapt assigns them in the app's R.dimen.
 */
public final class Dimens {

    public static final int default_corner_radius = com.renvolia.templateapp.R.dimen.default_corner_radius;

    private Dimens() {
    }
}

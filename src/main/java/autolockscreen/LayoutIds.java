/*
 * Re-exports one lock-screen layout id from the app's R for this package.
 */
package autolockscreen;

/**
 * Layout resource ids that this package reads, as aapt assigns them in the app's R.layout.
 */
public final class LayoutIds {

    public static final int activity_android_auto_lock_screen = com.renvolia.templateapp.R.layout.activity_android_auto_lock_screen;

    private LayoutIds() {
    }
}

/*
 * Re-exports three view ids from the app's R, so this package can look up its close,
 * picture-in-picture and video views through one local class.
 */
package app.video;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ViewIds {

    public static final int exo_close = com.renvolia.templateapp.R.id.exo_close;
    public static final int exo_pip = com.renvolia.templateapp.R.id.exo_pip;
    public static final int video_view = com.renvolia.templateapp.R.id.video_view;

    private ViewIds() {
    }
}

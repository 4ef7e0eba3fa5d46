/*
 * Re-exports the video view's styleable attribute array and one index into it.
 */
package app.player3;

/**
 * Styleable attribute arrays and indexes that the video view reads, as aapt assigns them in the app's R.styleable.
 */
public final class Styleable {

    public static final int[] AIMVideoView = com.renvolia.templateapp.R.styleable.AIMVideoView;
    /**
     * Index of vv_overscan_adjust within the AIMVideoView array, used when reading that attribute
     * from a TypedArray.
     */
    public static final int AIMVideoView_vv_overscan_adjust = com.renvolia.templateapp.R.styleable.AIMVideoView_vv_overscan_adjust;

    private Styleable() {
    }
}

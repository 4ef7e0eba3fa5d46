/*
 * Re-exports the AIMExoVideoView styleable array and its overscan-adjust attribute index from the
 * app's R, so code in this package reads them under one local name.
 */
package app.video;

/**
 * Styleable attributes of ExoVideoView (res/values/player.xml, AIMExoVideoView).
 */
public final class ViewAttrs {

    public static final int[] AIMExoVideoView = com.renvolia.templateapp.R.styleable.AIMExoVideoView;
    public static final int AIMExoVideoView_exo_vv_overscan_adjust =
            com.renvolia.templateapp.R.styleable.AIMExoVideoView_exo_vv_overscan_adjust;

    private ViewAttrs() {
    }
}

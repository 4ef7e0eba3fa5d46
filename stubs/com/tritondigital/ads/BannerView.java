// Stand-in for the Triton mobile SDK's banner view base (not served). No Triton ad server is
// reachable here, so a banner never fills: each cue point is answered with an error.
package com.tritondigital.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    /** The error code reported when no banner is available for a cue point. */
    public static final int ERROR_NO_BANNER = 404;

    public interface Listener {
        void onBannerCleared(BannerView banner);

        void onBannerError(BannerView banner, int code);

        void onBannerLoaded(BannerView banner);
    }

    private Listener listener;
    private int bannerWidth;
    private int bannerHeight;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Width and height are stored but never read here, while the Triton SDK uses them to pick the
     * banner of that size from a cue point.
     */
    public void setBannerSize(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

    /** A cue point never yields a banner here: the listener hears an error. */
    public void loadCuePoint(Bundle cuePoint) {
        if (listener != null) listener.onBannerError(this, ERROR_NO_BANNER);
    }

    // No banner is ever shown, so there is nothing to pause or resume.
    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
        removeAllViews();
    }
}

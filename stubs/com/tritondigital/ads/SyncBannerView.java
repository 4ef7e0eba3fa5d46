// Stand-in for com.tritondigital.ads.SyncBannerView of the Triton mobile SDK (not served): the
// banner that follows the stream's cue points. Like its base, it never shows a banner.
package com.tritondigital.ads;

import android.content.Context;
import android.util.AttributeSet;

public class SyncBannerView extends BannerView {

    public SyncBannerView(Context context) {
        super(context);
    }

    public SyncBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

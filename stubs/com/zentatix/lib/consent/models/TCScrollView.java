// Stand-in for the Commanders Act consent SDK's TCScrollView (the SDK is not served by the registry):
// a ScrollView that tells its listener when it has been scrolled to the bottom of its content.
package com.zentatix.lib.consent.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class TCScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public TCScrollView(Context context) {
        super(context);
    }

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(getChildCount() - 1);
        if (content != null && scrollViewListener != null
                && content.getBottom() - (getHeight() + getScrollY()) <= 0) {
            scrollViewListener.onBottomReached();
        }
    }
}

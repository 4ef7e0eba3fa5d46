/*
 * Scroll view built on ToolbarCollapseListener that listens to its own touches. It moves every
 * single-finger move, up and cancel event back to the x where the gesture went down, so the view
 * never sees horizontal motion.
 */
package com.renvolia.templateapp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvolia.framework.mvvvm.view.ToolbarCollapseListener;

public class LockedHorizontalScrollView extends ToolbarCollapseListener implements View.OnTouchListener {
    private float downX;

    public LockedHorizontalScrollView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Each constructor calls this, so the listener is set whether the view is made in code or from
     * XML.
     */
    private void initialize() {
        setOnTouchListener(this);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Multi-finger events return true, which marks them as consumed before the view's own
        // handling.
        if (motionEvent.getPointerCount() > 1) {
            return true;
        }
        // Keep the gesture at the x where it started so the view does not scroll horizontally
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                motionEvent.setLocation(downX, motionEvent.getY());
                break;
        }
        // Returning false lets the view's own onTouchEvent handle the altered event.
        return false;
    }

    public LockedHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public LockedHorizontalScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initialize();
    }
}

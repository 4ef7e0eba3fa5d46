/*
 * Adapts a view click into a callback that also receives a position fixed at construction, so one
 * listener can serve many views.
 */
package app.ui.click;

import android.view.View;

/**
 * ClickCallback to be invoked when View is clicked
 */
public final class ClickCallback implements View.OnClickListener {

    /**
     * Shared listener plus the position this particular view stands for.
     */
    final ClickCallbackListener callback;
    final int position;

    public ClickCallback(ClickCallbackListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Passes the stored position rather than looking it up, so it stays whatever value was
        // given to the constructor.
        callback._internalCallbackOnClick(position, v);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int position, View v);
    }

}

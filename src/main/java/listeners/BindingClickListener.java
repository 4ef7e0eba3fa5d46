/*
 * Forwards each click to the callback together with the index fixed at construction, so one
 * callback can serve many views and tell them apart by index.
 */
package listeners;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {

    final ClickCallback callback;

    final int index;

    public BindingClickListener(ClickCallback callback,
                                int index) {
        this.callback = callback;

        this.index = index;
    }

    public interface ClickCallback {

        void _internalCallbackOnClick(int index,
                            View view);
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(index, view);
    }
}

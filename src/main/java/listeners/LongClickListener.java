/*
 * Forwards long clicks with the index fixed at construction, so one callback can tell views apart.
 */
package listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    final LongClickCallback callback;

    final int index;

    public LongClickListener(LongClickCallback callback,
                             int index) {
        this.callback = callback;

        this.index = index;
    }

    public interface LongClickCallback {

        boolean _internalCallbackOnLongClick(int index,
                                   View view);
    }

    @Override
    public boolean onLongClick(View view) {
        // The callback's result is returned unchanged, and true tells the platform the long click
        // was consumed.
        return callback._internalCallbackOnLongClick(index, view);
    }
}
